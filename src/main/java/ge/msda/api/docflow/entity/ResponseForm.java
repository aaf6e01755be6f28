/*
 * JPA entity for a response form: author and sender ids, sender staff, an action type with its
 * acting local person, a file, a letter information type and thematic. Its repository expects at
 * most one row per docId.
 */
package ge.msda.api.docflow.entity;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Data
@Entity
public class ResponseForm {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long docId;
    private Long authorId;
    private Long senderId;
    private Long senderStaffId;
    private Long senderActionLocalPersonId;
    private Integer actionTypeId;
    private Long fileId;
    private Integer letterInformationType;
    private String thematic;
}
