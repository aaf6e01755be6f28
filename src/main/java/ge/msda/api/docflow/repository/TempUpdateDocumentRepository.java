/*
 * Spring Data repository for temporary update rows, with only inherited CRUD methods.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.TempUpdateDocument;
import org.springframework.data.jpa.repository.JpaRepository;

public interface TempUpdateDocumentRepository extends JpaRepository<TempUpdateDocument, Long> {
}
