/*
 * JPA entity tying a document to a Dea document plus an organization and a person, all as Long
 * ids; DeaFormRepository expects at most one row per docId.
 */
package ge.msda.api.docflow.entity;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Data
@Entity
public class DeaForm {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long docId;
    private Long deaDocId;
    private Long organizationId;
    private Long personId;
}
