/*
 * Spring Data repository for Dea documents with only inherited CRUD methods, looked up by id.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DeaDocument;
import org.springframework.data.jpa.repository.JpaRepository;

public interface DeaDocumentRepository extends JpaRepository<DeaDocument, Long> {
}
