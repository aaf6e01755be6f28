/*
 * Spring Data repository returning one DeaForm per docId, or null when none exists.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DeaForm;
import org.springframework.data.jpa.repository.JpaRepository;

public interface DeaFormRepository extends JpaRepository<DeaForm, Long> {
    DeaForm findByDocId(Long docId);
}
