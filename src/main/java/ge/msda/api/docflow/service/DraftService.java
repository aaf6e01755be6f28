/*
 * Loads the single response form of a document by its document id, passing the call straight to
 * the repository.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.ResponseForm;
import ge.msda.api.docflow.repository.ResponseFormRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DraftService {
    @Autowired
    private ResponseFormRepository responseFormRepository;

    public ResponseForm getResponseForm(Long docId) {
        return responseFormRepository.findByDocId(docId);
    }
}
