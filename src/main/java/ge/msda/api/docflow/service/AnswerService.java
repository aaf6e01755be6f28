/*
 * Turns a document's stored answer receivers into AnswerWrapper objects. It resolves each
 * receiver's organization and person ids through OrganizationService and PersonService and copies
 * the sending type and target address across. Each receiver costs two service lookups, so a
 * document with 3 receivers makes 6 calls after the one repository query.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.repository.AnswerReceiverRepository;
import ge.msda.api.docflow.wrappers.AnswerWrapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;
import java.util.stream.Collectors;

@Service
public class AnswerService {
    @Autowired
    private AnswerReceiverRepository answerReceiverRepository;

    @Autowired
    private OrganizationService organizationService;

    @Autowired
    private PersonService personService;

    // The document's answer receivers, each with its organization and person when it names them.
    public List<AnswerWrapper> getAnswerReceivers(Long docId) {
        // Output order follows the repository's list, since the stream applies no sorting.
        return answerReceiverRepository.findByDocId(docId).stream().map(receiver -> {
            AnswerWrapper answerWrapper = new AnswerWrapper();
            answerWrapper.setOrganization(organizationService.getOrganizationById(receiver.getOrganizationId()));
            answerWrapper.setPerson(personService.getPersonById(receiver.getPersonId()));
            answerWrapper.setSendingTypeId(receiver.getSendingTypeId());
            answerWrapper.setTargetAddress(receiver.getTargetAddress());
            return answerWrapper;
        }).collect(Collectors.toList());
    }
}
