/*
 * Spring Data repository listing a document's internal rows by docId, an empty list when it has
 * none.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DocumentInternal;
import org.springframework.data.jpa.repository.JpaRepository;

import java.util.List;

public interface DocumentInternalRepository extends JpaRepository<DocumentInternal, Long> {
    List<DocumentInternal> findByDocId(Long docId);
}
