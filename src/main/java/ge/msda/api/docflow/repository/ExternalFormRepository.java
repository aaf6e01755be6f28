/*
 * Spring Data repository listing a document's external forms by docId, possibly several or none.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.ExternalForm;
import org.springframework.data.jpa.repository.JpaRepository;

import java.util.List;

public interface ExternalFormRepository extends JpaRepository<ExternalForm, Long> {
    List<ExternalForm> findByDocId(Long docId);
}
