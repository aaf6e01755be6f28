/*
 * Reads and writes a document's external rows. It loads them by document id, saves a batch built
 * from incoming dtos, and sets one receiver on every row of a document. Persons and organizations
 * nested in a dto are stored only as their ids.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.dto.DocumentExternalDTO;
import ge.msda.api.docflow.entity.DocumentExternal;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.repository.DocumentExternalRepository;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;
import java.util.stream.Collectors;

@Service
public class DocumentExternalService {
    @Autowired
    private DocumentExternalRepository documentExternalRepository;

    public List<DocumentExternal> getDocumentExternal(Long docId) {
        return documentExternalRepository.findByDocId(docId);
    }

    /**
     * Saves one external row per dto. Same-named data are copied as they are; persons and
     * organizations are stored by their ids.
     */
    public void addDocumentExternals(List<DocumentExternalDTO> dtos, Integer incomingTypeId, Long docId, ActionPerformer actionPerformer, Object options) {
        // All rows are saved in one call, and each gets docId, type and client from the arguments.
        // An empty dto list saves an empty list, and actionPerformer is read once per dto.
        documentExternalRepository.save(dtos.stream().map(dto -> {
            DocumentExternal documentExternal = new DocumentExternal();
            // The copy runs first, so the setters below override anything it wrote to the same
            // properties.
            GeneralTools.mergeObjectsFromTo(dto, documentExternal);
            documentExternal.setDocId(docId);
            documentExternal.setIncomingTypeId(incomingTypeId);
            documentExternal.setClientId(actionPerformer.getClientId());
            // A missing person or organization leaves its id column null instead of throwing.
            documentExternal.setSenderOrgId(organizationId(dto.getSenderOrg()));
            documentExternal.setApplicantOrganizationId(organizationId(dto.getApplicantOrganization()));
            documentExternal.setRepresentativeId(personId(dto.getRepresentative()));
            documentExternal.setCourierId(personId(dto.getCourier()));
            documentExternal.setGovernmentCourierId(personId(dto.getGovernmentCourier()));
            documentExternal.setOtherRecipientId(personId(dto.getOtherRecipient()));
            documentExternal.setResponsiblePersonId(personId(dto.getResponsiblePerson()));
            documentExternal.setApplicantSignerId(personId(dto.getApplicantSignerPerson()));
            documentExternal.setApplicantPersonId(personId(dto.getApplicantPerson()));
            return documentExternal;
        }).collect(Collectors.toList()));
    }

    /**
     * Every row of the document gets the same receiver staff and local person, so null arguments
     * clear both fields. A document with no rows saves an empty list.
     */
    public void updateReceiver(Long docId, Long staffId, Long localPersonId) {
        List<DocumentExternal> documentExternals = documentExternalRepository.findByDocId(docId);
        documentExternals.forEach(item -> {
            item.setReceiverStaffId(staffId);
            item.setReceiverLocalPersonId(localPersonId);
        });
        documentExternalRepository.save(documentExternals);
    }

    private Long organizationId(Organization organization) {
        return organization == null ? null : organization.getId();
    }

    private Long personId(Person person) {
        return person == null ? null : person.getId();
    }
}
