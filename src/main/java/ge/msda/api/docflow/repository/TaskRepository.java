/*
 * Spring Data repository; findByDocIdOrderByIdAsc lists a document's tasks sorted by ascending id.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.Task;
import org.springframework.data.jpa.repository.JpaRepository;

import java.util.List;

public interface TaskRepository extends JpaRepository<Task, Long> {
    List<Task> findByDocIdOrderByIdAsc(Long docId);
}
