/*
 * Carries an external document's form data, with sender, representative, courier and applicant
 * parties held as whole Organization and Person objects where DocumentExternal keeps Long ids of
 * similar names. Lombok @Data generates its getters, setters, equals, hashCode and toString.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import lombok.Data;

import java.util.Date;

@Data
public class DocumentExternalDTO {
    private Date startDate;
    private Date endDate;
    /**
     * isCollective and isSentByPost are Integer flags, so null, 0 and any other value can be set;
     * nothing here limits them.
     */
    private Integer isCollective;
    private Integer numberOfSheets;
    private String enclosure;
    private Integer isSentByPost;
    private Long signerFileId;
    private String requestText;
    private Organization senderOrg;
    private Long senderOrgParentId;
    private String announcementDocId;
    private Date announcementDocDate;
    private Person representative;
    private Long representativeFileId;
    private Person courier;
    private Person governmentCourier;
    private String courierMail;
    private String postIndex;
    private Person otherRecipient;
    private Organization applicantOrganization;
    private Person responsiblePerson;
    private String applicantAnnouncementDocId;
    private Date applicantAnnouncementDocDate;
    private Person applicantSignerPerson;
    private String applicantSignerPosition;
    private Long applicantGovParentId;
    private Person applicantPerson;
}
