/*
 * Loads every value row stored for a document, selected by document id through the repository and
 * returned as a list.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.repository.DocumentValueRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;

@Service
public class DocumentValueService {
    @Autowired
    private DocumentValueRepository documentValueRepository;

    public List<DocumentValue> findByDocumentId(Long documentId) {
        return documentValueRepository.findByDocumentId(documentId);
    }
}
