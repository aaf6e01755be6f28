/*
 * JPA entity for a document's base record: incoming type, secondary flag, case, client, registrar
 * and registration date. isSecondary is an Integer, so null, 0 or other values can be stored.
 */
package ge.msda.api.docflow.entity.document;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import java.util.Date;

@Data
@Entity
public class DocumentBase {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Integer incomingTypeId;
    private Integer isSecondary;
    private Long caseId;
    private Long clientId;
    private Long registrarId;
    private Date registrationDate;
}
