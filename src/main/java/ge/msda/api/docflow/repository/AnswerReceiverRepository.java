/*
 * Spring Data repository for answer receivers; derived findByDocId returns all of a document's
 * rows, or an empty list.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.AnswerReceiver;
import org.springframework.data.jpa.repository.JpaRepository;

import java.util.List;

public interface AnswerReceiverRepository extends JpaRepository<AnswerReceiver, Long> {
    List<AnswerReceiver> findByDocId(Long docId);
}
