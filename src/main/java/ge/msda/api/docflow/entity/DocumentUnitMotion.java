/*
 * JPA row recording a document's move from a sender unit to a receiver unit, both kept as Long
 * ids.
 */
package ge.msda.api.docflow.entity;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Data
@Entity
public class DocumentUnitMotion {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long docId;
    private Long senderUnitId;
    private Long receiverUnitId;
}
