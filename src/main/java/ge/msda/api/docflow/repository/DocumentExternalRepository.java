/*
 * Spring Data repository; findByDocId returns a list, so a document may carry several external
 * rows or none.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DocumentExternal;
import org.springframework.data.jpa.repository.JpaRepository;

import java.util.List;

public interface DocumentExternalRepository extends JpaRepository<DocumentExternal, Long> {
    List<DocumentExternal> findByDocId(Long docId);
}
