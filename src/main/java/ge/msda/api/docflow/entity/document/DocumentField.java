/*
 * JPA entity for a document field definition carrying only its field type id, such as
 * DOCUMENT_FIELD_TYPE_REQUEST_TEXT.
 */
package ge.msda.api.docflow.entity.document;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Data
@Entity
public class DocumentField {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Integer fieldTypeId;
}
