/*
 * Loads all internal rows of a document by its document id through the repository, returning a
 * list that may be empty.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.DocumentInternal;
import ge.msda.api.docflow.repository.DocumentInternalRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;

@Service
public class DocumentInternalService {
    @Autowired
    private DocumentInternalRepository documentInternalRepository;

    public List<DocumentInternal> getDocumentInternal(Long docId) {
        return documentInternalRepository.findByDocId(docId);
    }
}
