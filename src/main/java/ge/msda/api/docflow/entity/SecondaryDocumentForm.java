/*
 * JPA entity for a secondary document's form, keeping a subset of ChancelleryForm's columns:
 * dates, couriers and courier mail, enclosure, sheet count, post index and the representative and
 * signer file ids. ChancelleryService reads it as one row per docId.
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
public class SecondaryDocumentForm {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long docId;
    private Date startDate;
    private Date endDate;
    private Long courierId;
    private String courierMail;
    private String enclosure;
    private Long governmentCourierId;
    private Integer numberOfSheets;
    private String postIndex;
    private Long representativeFileId;
    private Long signerFileId;
}
