/*
 * Reads the chancellery data of one document by docId: the main form, the secondary form and three
 * kinds of applicant, namely organization, government and person. Each method passes straight
 * through to its repository, so the single-form getters return null when no row exists and the
 * applicant getters return an empty list. No method here writes or merges data.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.ApplicantPerson;
import ge.msda.api.docflow.entity.ChancelleryApplicantGovernment;
import ge.msda.api.docflow.entity.ChancelleryApplicantOrganization;
import ge.msda.api.docflow.entity.ChancelleryForm;
import ge.msda.api.docflow.entity.SecondaryDocumentForm;
import ge.msda.api.docflow.repository.ApplicantPersonRepository;
import ge.msda.api.docflow.repository.ChancelleryApplicantGovernmentRepository;
import ge.msda.api.docflow.repository.ChancelleryApplicantOrganizationRepository;
import ge.msda.api.docflow.repository.ChancelleryFormRepository;
import ge.msda.api.docflow.repository.SecondaryDocumentFormRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;

@Service
public class ChancelleryService {
    @Autowired
    private ChancelleryFormRepository chancelleryFormRepository;

    @Autowired
    private SecondaryDocumentFormRepository secondaryDocumentFormRepository;

    @Autowired
    private ChancelleryApplicantOrganizationRepository chancelleryApplicantOrganizationRepository;

    @Autowired
    private ChancelleryApplicantGovernmentRepository chancelleryApplicantGovernmentRepository;

    @Autowired
    private ApplicantPersonRepository applicantPersonRepository;

    /**
     * Throws Spring's incorrect-result-size exception if a document has more than one chancellery
     * form row.
     */
    public ChancelleryForm getChancelleryForm(Long docId) {
        return chancelleryFormRepository.findByDocId(docId);
    }

    /**
     * Reads SecondaryDocumentForm rather than ChancelleryForm, with the same null-on-missing and
     * fail-on-duplicate behavior.
     */
    public SecondaryDocumentForm getChancellerySecondaryForm(Long docId) {
        return secondaryDocumentFormRepository.findByDocId(docId);
    }

    /**
     * One document may have several organization applicants, so the list can hold more than one
     * row.
     */
    public List<ChancelleryApplicantOrganization> getOrganizationApplicant(Long docId) {
        return chancelleryApplicantOrganizationRepository.findByDocId(docId);
    }

    public List<ChancelleryApplicantGovernment> getGovernmentApplicant(Long docId) {
        return chancelleryApplicantGovernmentRepository.findByDocId(docId);
    }

    public List<ApplicantPerson> getPersonApplicant(Long docId) {
        return applicantPersonRepository.findByDocId(docId);
    }
}
