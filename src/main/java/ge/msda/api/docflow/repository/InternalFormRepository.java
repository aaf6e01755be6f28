/*
 * Spring Data repository listing a document's internal forms by docId, possibly several or none.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.InternalForm;
import org.springframework.data.jpa.repository.JpaRepository;

import java.util.List;

public interface InternalFormRepository extends JpaRepository<InternalForm, Long> {
    List<InternalForm> findByDocId(Long docId);
}
