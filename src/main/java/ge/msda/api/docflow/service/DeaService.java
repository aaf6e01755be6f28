/*
 * Loads a Dea document by its own id, the deaDocId that forms carry, through the repository's
 * findOne, which returns null when no row matches.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.DeaDocument;
import ge.msda.api.docflow.repository.DeaDocumentRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeaService {
    @Autowired
    private DeaDocumentRepository deaDocumentRepository;

    public DeaDocument get(Long deaDocId) {
        return deaDocumentRepository.findOne(deaDocId);
    }
}
