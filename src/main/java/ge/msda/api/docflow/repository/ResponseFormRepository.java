/*
 * Spring Data repository; findByDocId gives one response form or null, and fails on duplicates.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.ResponseForm;
import org.springframework.data.jpa.repository.JpaRepository;

public interface ResponseFormRepository extends JpaRepository<ResponseForm, Long> {
    ResponseForm findByDocId(Long docId);
}
