/*
 * Lists a document's tasks through the repository, ordered by ascending id.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.repository.TaskRepository;
import ge.msda.commons.rest.request.ActionPerformer;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;

@Service
public class TaskService {
    @Autowired
    private TaskRepository taskRepository;

    /**
     * Delegates to findAllByDocId, so both methods return the same id-ordered list.
     */
    public List<Task> getDocumentTask(Long docId, ActionPerformer actionPerformer) {
        return findAllByDocId(docId);
    }

    // The document's tasks, first task first.
    public List<Task> findAllByDocId(Long docId) {
        return taskRepository.findByDocIdOrderByIdAsc(docId);
    }
}
