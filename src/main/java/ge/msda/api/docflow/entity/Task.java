/*
 * JPA entity for a task on a document: its type, client, creation time, sender staff unit and
 * receiver staff unit or local person. TaskRepository lists a document's tasks lowest id first.
 */
package ge.msda.api.docflow.entity;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import java.util.Date;

@Data
@Entity
public class Task {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long docId;
    private Integer typeId;
    private Long clientId;
    private Date createdAt;
    private Long senderStaffUnitId;
    private Long receiverStaffUnitId;
    private Long receiverLocalPersonId;
}
