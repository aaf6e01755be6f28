package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.PersonalForm;
import ge.msda.api.docflow.repository.PersonalFormRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;

@Service
public class PersonalFormService {
    @Autowired
    private PersonalFormRepository personalFormRepository;

    public List<PersonalForm> get(Long docId) {
        // All personal forms of the document; empty when it has none.
        return personalFormRepository.findByDocId(docId);
    }
}
