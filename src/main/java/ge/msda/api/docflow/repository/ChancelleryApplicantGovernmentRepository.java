/*
 * Spring Data repository; findByDocId, derived from its name, returns every government applicant
 * row of a document, or an empty list.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.ChancelleryApplicantGovernment;
import org.springframework.data.jpa.repository.JpaRepository;

import java.util.List;

public interface ChancelleryApplicantGovernmentRepository extends JpaRepository<ChancelleryApplicantGovernment, Long> {
    List<ChancelleryApplicantGovernment> findByDocId(Long docId);
}
