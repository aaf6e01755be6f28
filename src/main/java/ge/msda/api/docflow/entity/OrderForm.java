/*
 * JPA entity for an order's form, with the same columns as DepartmentActForm: author, sender and
 * acting local person ids, action type and thematic. Its repository reads one row per docId.
 */
package ge.msda.api.docflow.entity;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Data
@Entity
public class OrderForm {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long docId;
    private Long authorLocalPersonId;
    private Long authorStaffId;
    private Long senderStaffId;
    private Long senderPersonId;
    private Long senderLocalPersonId;
    private Long senderActionLocalPersonId;
    private Integer actionTypeId;
    private String thematic;
}
