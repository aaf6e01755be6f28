/*
 * Fetches the single DeaForm of a document by docId straight from its repository, yielding null
 * when none exists and an exception when several do.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.DeaForm;
import ge.msda.api.docflow.repository.DeaFormRepository;
import ge.msda.commons.rest.request.ActionPerformer;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeaFormService {
    @Autowired
    private DeaFormRepository deaFormRepository;

    public DeaForm get(Long docId, ActionPerformer actionPerformer) {
        return deaFormRepository.findByDocId(docId);
    }
}
