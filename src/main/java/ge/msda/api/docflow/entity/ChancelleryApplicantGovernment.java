/*
 * JPA entity for a government applicant on a chancellery document, holding the organization and
 * its parent, the announcement document reference and date, and the signer id with position, all
 * as plain columns.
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
public class ChancelleryApplicantGovernment {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long docId;
    private Long organizationId;
    private Long parentId;
    private String announcementDocId;
    private Date announcementDocDate;
    private Long signerId;
    private String signerPosition;
}
