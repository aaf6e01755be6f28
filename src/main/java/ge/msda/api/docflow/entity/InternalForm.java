/*
 * JPA entity for an internal form: sender ids, action type and acting local person, the author, a
 * theme and file, and the receiver as staff, person or local person; its subject field is
 * internalDocTheme where sibling forms use thematic.
 */
package ge.msda.api.docflow.entity;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Data
@Entity
public class InternalForm {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long docId;
    private Long senderLocalPersonId;
    private Long senderStaffId;
    private Long senderPersonId;
    private Long senderActionLocalPersonId;
    private Integer actionTypeId;
    private Long authorLocalPersonId;
    private String internalDocTheme;
    private Long fileId;
    private Long receiverStaffId;
    private Long receiverPersonId;
    private Long receiverLocalPersonId;
}
