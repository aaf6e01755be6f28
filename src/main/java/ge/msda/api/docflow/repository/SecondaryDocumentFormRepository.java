/*
 * Spring Data repository; findByDocId gives one secondary form per document, or null when absent.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.SecondaryDocumentForm;
import org.springframework.data.jpa.repository.JpaRepository;

public interface SecondaryDocumentFormRepository extends JpaRepository<SecondaryDocumentForm, Long> {
    SecondaryDocumentForm findByDocId(Long docId);
}
