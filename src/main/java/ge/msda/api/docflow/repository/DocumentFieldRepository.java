/*
 * Spring Data repository for field definitions, offering only inherited CRUD and paging methods.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.document.DocumentField;
import org.springframework.data.jpa.repository.JpaRepository;

public interface DocumentFieldRepository extends JpaRepository<DocumentField, Long> {
}
