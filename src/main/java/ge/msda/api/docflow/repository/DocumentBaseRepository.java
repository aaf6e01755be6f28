/*
 * Spring Data repository for base document rows, offering only inherited CRUD and paging methods.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.document.DocumentBase;
import org.springframework.data.jpa.repository.JpaRepository;

public interface DocumentBaseRepository extends JpaRepository<DocumentBase, Long> {
}
