/*
 * JPA entity holding an internal document's record in one row: author, signer and signer-action
 * ids, a file and thematic, letter information and sending types, target address, Dea sender,
 * receiver and correlation ids, and the receiver given as staff, person, local person, local
 * organization or an unidentified entry.
 */
package ge.msda.api.docflow.entity;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Data
@Entity
public class DocumentInternal {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long docId;
    private Integer incomingTypeId;
    private Long clientId;
    private Long authorLocalPersonId;
    private Long authorStaffId;
    private Long signerLocalPersonId;
    private Long signerStaffId;
    private Long signerPersonId;
    private Long signerActionLocalPersonId;
    private Long signerActionPersonId;
    private Integer signerActionTypeId;
    private Long fileId;
    private String thematic;
    private Integer letterInformationType;
    private Integer sendingType;
    private String targetAddress;
    private Long senderOrganizationDeaId;
    private Long receiverOrganizationDeaId;
    private Long deaCorrelationId;
    private Long receiverStaffId;
    private Long receiverPersonId;
    private Long receiverLocalPersonId;
    private Long receiverOrganizationLocalId;
    /**
     * The unidentified name, address and type describe a receiver by text alone, with no id stored
     * for it.
     */
    private String receiverUnidentifiedName;
    private String receiverUnidentifiedAddress;
    private Integer receiverUnidentifiedTypeId;
}
