/*
 * Spring Data repository listing a document's personal forms by docId, possibly several or none.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.PersonalForm;
import org.springframework.data.jpa.repository.JpaRepository;

import java.util.List;

public interface PersonalFormRepository extends JpaRepository<PersonalForm, Long> {
    List<PersonalForm> findByDocId(Long docId);
}
