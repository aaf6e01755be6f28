/*
 * JPA entity holding a document's chancellery form: start and end dates, sheet count, enclosure,
 * post flag, sender organization with its parent and announcement, representative, couriers,
 * courier mail, post index and another recipient, all referenced by Long ids.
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
public class ChancelleryForm {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long docId;
    private Date startDate;
    private Date endDate;
    /**
     * isCollective and isSentByPost are Integer flags, so null, 0 and other values are all
     * storable; no check here limits them.
     */
    private Integer isCollective;
    private Integer numberOfSheets;
    private String enclosure;
    private Integer isSentByPost;
    private Long signerFileId;
    private Long senderOrgId;
    private String announcementDocId;
    private Date announcementDocDate;
    private Long representativeId;
    private Long representativeFileId;
    private Long senderOrgParentId;
    private Long courierId;
    private Long governmentCourierId;
    private String courierMail;
    private String postIndex;
    private Long otherRecipientId;
}
