/*
 * JPA entity for a Dea document with subject, number and date; DeaService loads it by the deaDocId
 * that forms carry.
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
public class DeaDocument {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String subject;
    private String docNumber;
    private Date docDate;
}
