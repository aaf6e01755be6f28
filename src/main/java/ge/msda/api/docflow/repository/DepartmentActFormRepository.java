/*
 * Spring Data repository; findByDocId yields one form or null, and fails if a document has two.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DepartmentActForm;
import org.springframework.data.jpa.repository.JpaRepository;

public interface DepartmentActFormRepository extends JpaRepository<DepartmentActForm, Long> {
    DepartmentActForm findByDocId(Long docId);
}
