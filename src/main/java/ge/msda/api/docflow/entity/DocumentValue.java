/*
 * JPA row storing one field value of a document as text, keyed by documentId and documentFieldId
 * rather than docId; clobValue maps to a text column.
 */
package ge.msda.api.docflow.entity;

import lombok.Data;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Data
@Entity
public class DocumentValue {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long documentId;
    private Long documentFieldId;
    @Column(columnDefinition = "text")
    private String clobValue;
}
