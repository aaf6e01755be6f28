/*
 * Spring Data repository; findByDocId returns the single form, null when absent, and throws if
 * several match.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.ChancelleryForm;
import org.springframework.data.jpa.repository.JpaRepository;

public interface ChancelleryFormRepository extends JpaRepository<ChancelleryForm, Long> {
    ChancelleryForm findByDocId(Long docId);
}
