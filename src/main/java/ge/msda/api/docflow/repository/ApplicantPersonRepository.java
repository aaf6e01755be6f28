/*
 * Spring Data repository whose derived findByDocId lists a document's applicant persons, empty
 * when there are none.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.ApplicantPerson;
import org.springframework.data.jpa.repository.JpaRepository;

import java.util.List;

public interface ApplicantPersonRepository extends JpaRepository<ApplicantPerson, Long> {
    List<ApplicantPerson> findByDocId(Long docId);
}
