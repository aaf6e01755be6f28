/*
 * JPA entity that flattens an external document's whole record into one row: chancellery form
 * fields, sender and applicant party ids, the request text, a Dea link and a receiver. It mirrors
 * most of DocumentExternalDTO but stores Long ids where the DTO holds Organization and Person
 * objects, and adds docId, incomingTypeId, clientId, deaDocId and the receiver staff and local
 * person columns. Its repository returns a list, so one document may carry several such rows.
 */
package ge.msda.api.docflow.entity;

import lombok.Data;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import java.util.Date;

@Data
@Entity
public class DocumentExternal {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long docId;
    private Integer incomingTypeId;
    private Long clientId;
    private Date startDate;
    private Date endDate;
    private Integer isCollective;
    private Integer numberOfSheets;
    private String enclosure;
    private Integer isSentByPost;
    private Long signerFileId;
    /**
     * Mapped to a text column so long request text is not held to the default 255-character string
     * column.
     */
    @Column(columnDefinition = "text")
    private String requestText;
    private Long senderOrgId;
    private Long senderOrgParentId;
    private String announcementDocId;
    private Date announcementDocDate;
    private Long representativeId;
    private Long representativeFileId;
    private Long courierId;
    private Long governmentCourierId;
    private String courierMail;
    private String postIndex;
    private Long otherRecipientId;
    private Long applicantOrganizationId;
    private Long responsiblePersonId;
    private String applicantAnnouncementDocId;
    private Date applicantAnnouncementDocDate;
    private Long applicantSignerId;
    private String applicantSignerPosition;
    private Long applicantGovParentId;
    private Long applicantPersonId;
    private Long deaDocId;
    private Long receiverStaffId;
    private Long receiverLocalPersonId;
}
