/*
 * JPA entity for an external form: sender ids at local-person, staff and person level, an action
 * type with its acting local person, the author, a sending type, Dea sender, receiver and
 * correlation ids, and the receiver as a local person, a local organization or an unidentified
 * name, address and type, with thematic and letter information type.
 */
package ge.msda.api.docflow.entity;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Data
@Entity
public class ExternalForm {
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
    private Integer sendingType;
    private Long senderOrganizationDeaId;
    private Long receiverOrganizationDeaId;
    private Long deaCorrelationId;
    private Long receiverPersonLocalId;
    private Long receiverOrganizationLocalId;
    private String receiverUnidentifiedName;
    private String receiverUnidentifiedAddress;
    private Integer receiverUnidentifiedTypeId;
    private String thematic;
    private Integer letterInformationType;
}
