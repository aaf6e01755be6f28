/*
 * Spring Data repository; findByDocumentId filters on documentId, the column DocumentValue uses
 * instead of docId.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DocumentValue;
import org.springframework.data.jpa.repository.JpaRepository;

import java.util.List;

public interface DocumentValueRepository extends JpaRepository<DocumentValue, Long> {
    List<DocumentValue> findByDocumentId(Long documentId);
}
