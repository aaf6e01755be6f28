/*
 * Loads the internal forms of a document by its document id, returned as a list straight from the
 * repository.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.InternalForm;
import ge.msda.api.docflow.repository.InternalFormRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;

@Service
public class InternalFormService {
    @Autowired
    private InternalFormRepository internalFormRepository;

    public List<InternalForm> get(Long docId) {
        return internalFormRepository.findByDocId(docId);
    }
}
