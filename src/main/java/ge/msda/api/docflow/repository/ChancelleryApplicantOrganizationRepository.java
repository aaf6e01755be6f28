/*
 * Spring Data repository; findByDocId, derived from its name, returns every organization applicant
 * row of a document, or an empty list.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.ChancelleryApplicantOrganization;
import org.springframework.data.jpa.repository.JpaRepository;

import java.util.List;

public interface ChancelleryApplicantOrganizationRepository extends JpaRepository<ChancelleryApplicantOrganization, Long> {
    List<ChancelleryApplicantOrganization> findByDocId(Long docId);
}
