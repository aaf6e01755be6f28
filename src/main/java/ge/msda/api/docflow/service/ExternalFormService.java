/*
 * Loads the external forms of a document by its document id, returned as a list straight from the
 * repository.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.ExternalForm;
import ge.msda.api.docflow.repository.ExternalFormRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;

@Service
public class ExternalFormService {
    @Autowired
    private ExternalFormRepository externalFormRepository;

    public List<ExternalForm> get(Long docId) {
        return externalFormRepository.findByDocId(docId);
    }
}
