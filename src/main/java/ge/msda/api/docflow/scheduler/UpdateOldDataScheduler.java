/*
 * Moves older document records into per-recipient external and internal rows, one page of
 * documents per timed run. Each run reads the next page of DocumentBase rows in ascending id
 * order, advances the shared page counter and handles every document on its own. The document's
 * incoming type id, 1 to 9, picks a branch. That branch reads the type's older form tables and
 * writes DocumentExternal rows (types 1, 2 and 7) or DocumentInternal rows (the others), through
 * services or straight through repositories. A document that already has rows of the target kind
 * is skipped, so running it again adds no duplicates. A document that throws is logged in
 * TempUpdateDocument, and the run moves on. updateByTask is a separate public helper that records
 * unit-to-unit motion from tasks, and updateOldData does not call it.
 */
package ge.msda.api.docflow.scheduler;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.DocumentExternalDTO;
import ge.msda.api.docflow.dto.UnitGraphDTO;
import ge.msda.api.docflow.entity.ApplicantPerson;
import ge.msda.api.docflow.entity.ChancelleryApplicantGovernment;
import ge.msda.api.docflow.entity.ChancelleryApplicantOrganization;
import ge.msda.api.docflow.entity.ChancelleryForm;
import ge.msda.api.docflow.entity.DeaDocument;
import ge.msda.api.docflow.entity.DeaForm;
import ge.msda.api.docflow.entity.DepartmentActAddressat;
import ge.msda.api.docflow.entity.DepartmentActForm;
import ge.msda.api.docflow.entity.DocumentExternal;
import ge.msda.api.docflow.entity.DocumentInternal;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.ExternalForm;
import ge.msda.api.docflow.entity.InternalForm;
import ge.msda.api.docflow.entity.OrderDocumentAddressat;
import ge.msda.api.docflow.entity.OrderForm;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.PersonalForm;
import ge.msda.api.docflow.entity.ResponseForm;
import ge.msda.api.docflow.entity.SecondaryDocumentForm;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.TempUpdateDocument;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.document.DocumentField;
import ge.msda.api.docflow.repository.DocumentBaseRepository;
import ge.msda.api.docflow.repository.DocumentExternalRepository;
import ge.msda.api.docflow.repository.DocumentFieldRepository;
import ge.msda.api.docflow.repository.DocumentInternalRepository;
import ge.msda.api.docflow.repository.TempUpdateDocumentRepository;
import ge.msda.api.docflow.service.AnswerService;
import ge.msda.api.docflow.service.ChancelleryService;
import ge.msda.api.docflow.service.DeaFormService;
import ge.msda.api.docflow.service.DeaService;
import ge.msda.api.docflow.service.DepartmentActAddressatService;
import ge.msda.api.docflow.service.DepartmentActService;
import ge.msda.api.docflow.service.DocumentExternalService;
import ge.msda.api.docflow.service.DocumentInternalService;
import ge.msda.api.docflow.service.DocumentUnitMotionService;
import ge.msda.api.docflow.service.DocumentValueService;
import ge.msda.api.docflow.service.DraftService;
import ge.msda.api.docflow.service.ExternalFormService;
import ge.msda.api.docflow.service.HrService;
import ge.msda.api.docflow.service.InternalFormService;
import ge.msda.api.docflow.service.OrderDocumentAddressatService;
import ge.msda.api.docflow.service.OrderFormService;
import ge.msda.api.docflow.service.OrganizationService;
import ge.msda.api.docflow.service.PersonService;
import ge.msda.api.docflow.service.PersonalFormService;
import ge.msda.api.docflow.service.TaskService;
import ge.msda.api.docflow.wrappers.AnswerWrapper;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * Spring bean that holds the migration cursor in its page field. Every tick of the scheduled
 * method reads and advances that one field, so progress lives only in memory and starts again from
 * the field's initial value whenever the bean is created anew.
 */
@Component
public class UpdateOldDataScheduler {
    /**
     * Source of the pages being migrated. It also saves the secondary chancellery documents after
     * their type id is changed to 11.
     */
    @Autowired
    private DocumentBaseRepository documentBaseRepository;

    @Autowired
    private DocumentExternalService documentExternalService;

    @Autowired
    private DocumentInternalService documentInternalService;

    @Autowired
    private ChancelleryService chancelleryService;

    @Autowired
    private DocumentValueService documentValueService;

    @Autowired
    private OrganizationService organizationService;

    @Autowired
    private PersonService personService;

    /**
     * Saves cloned external rows for secondary documents, and the single DEA external row,
     * directly rather than through DocumentExternalService.
     */
    @Autowired
    private DocumentExternalRepository documentExternalRepository;

    @Autowired
    private TaskService taskService;

    @Autowired
    private InternalFormService internalFormService;

    /**
     * Bulk-saves the DocumentInternal rows built in cases 3, 4, 5, 6, 8 and 9.
     */
    @Autowired
    private DocumentInternalRepository documentInternalRepository;

    @Autowired
    private AnswerService answerService;

    @Autowired
    private DraftService draftService;

    @Autowired
    private ExternalFormService externalFormService;

    @Autowired
    private OrderFormService orderFormService;

    @Autowired
    private OrderDocumentAddressatService orderDocumentAddressatService;

    @Autowired
    private DepartmentActAddressatService departmentActAddressatService;

    @Autowired
    private DepartmentActService departmentActService;

    @Autowired
    private PersonalFormService personalFormService;

    @Autowired
    private DeaFormService deaFormService;

    @Autowired
    private DeaService deaService;

    @Autowired
    private HrService hrService;

    @Autowired
    private DocumentUnitMotionService documentUnitMotionService;

    /**
     * Holds one row per document whose migration threw, with status 0. These are the only record
     * of which documents in a processed page were left unmigrated.
     */
    @Autowired
    private TempUpdateDocumentRepository tempUpdateDocumentRepository;
    /**
     * Looked up once per DocumentValue to read its field type, which is how the request text is
     * told apart from the document's other values.
     */
    @Autowired
    private DocumentFieldRepository documentFieldRepository;

    // Next page of documents to migrate; processing stops after page 528
    Integer page = 485;
    /**
     * Fires first about 5 seconds after startup and then every 10 seconds. Spring's fixed-rate
     * runs of one task do not overlap: a run that takes longer than 10 seconds delays the next one
     * and does not run beside it.
     */
    @Scheduled(initialDelayString="5000",fixedRateString = "10000")
    public void updateOldData() {
        // From the starting value of 485, runs handle pages 485 through 528. That is 44 pages of
        // 100, or 4,400 documents at row offsets 48,500 to 52,899. Every tick after that returns
        // here at once.
        if (page > 528) {
            return;
        }
        // PageRequest page numbers are zero-based, so page 485 with size 100 skips the first
        // 48,500 rows in id order.
        Integer size = 100;
        Date nowDate = new Date();
        // Sorting by id gives each page number a fixed slice of the table, so consecutive runs
        // move forward through the rows without overlap.
        Sort.Order order = new Sort.Order(Sort.Direction.ASC, "id");
        Sort sort = new Sort(order);
        // Uses the older Spring Data constructors for Sort and PageRequest. Newer Spring Data
        // versions replace them with static factory methods.
        Pageable pageable = new PageRequest(page, size, sort);
        // Loads one page of every document type. The branch is picked for each document later, so
        // one page can mix all incoming types.
        Page<DocumentBase> documentBasePage = documentBaseRepository.findAll(pageable);
        // Logs a label followed by the page number about to be processed, so the console shows how
        // far the migration has come.
        System.out.println("გვერდი " + page);
        // The counter moves forward before any document is handled, so a page whose documents fail
        // is never read again. Those failures survive only as TempUpdateDocument rows.
        page++;
        documentBasePage.getContent().forEach(doc -> {
            // Each document has its own try block, so an exception in one document's branch is
            // recorded and the loop goes on with the next document on the page.
            try {
                // Only types 1 to 9 have branches. Any other value, including 11, which case 1
                // gives to secondary documents, matches no case and leaves the document untouched.
                switch (doc.getIncomingTypeId()) {
                    case 1: {
                        // Guard against running twice: if the document already has external rows,
                        // nothing more is done for it.
                        List<DocumentExternal> documentExternals = documentExternalService.getDocumentExternal(doc.getId());
                        if (documentExternals != null && !documentExternals.isEmpty()) {
                            break;
                        }
                        // Comparing with equals(1) on the boxed value handles a null isSecondary
                        // flag, and such a document goes down the ordinary chancellery path.
                        if (doc.getIsSecondary() != null && doc.getIsSecondary().equals(1)) {
                            // A secondary document takes its external rows from its case document,
                            // with only delivery details from its own secondary form. If that form
                            // is missing, nothing is written and the document keeps type 1.
                            SecondaryDocumentForm secondaryForm = chancelleryService.getChancellerySecondaryForm(doc.getId());
                            if (secondaryForm != null) {
                                // Reads the external rows of the case document (caseId), not of
                                // this document. Each of them becomes one new row for this
                                // document.
                                List<DocumentExternal> externals = documentExternalService.getDocumentExternal(doc.getCaseId());
                                List<DocumentExternal> newExternals = new ArrayList<>();
                                // Fetched once, outside the per-row loop, so every cloned row gets
                                // the same receiver taken from the first task.
                                List<Task> tasks = taskService.getDocumentTask(doc.getId(), null);

                                // If the case document has no external rows, nothing is saved and
                                // the type id stays 1. Because the page has already passed, this
                                // document is not looked at again.
                                if (externals != null && !externals.isEmpty()) {
                                    externals.forEach(item -> {
                                        DocumentExternal newExternal = new DocumentExternal();
                                        // Copies every field of the case row as a base. The lines
                                        // below then overwrite the fields that belong to the
                                        // secondary document.
                                        GeneralTools.mergeObjectsFromTo(item, newExternal);
                                        // Clearing the id makes the save below insert a new row
                                        // instead of overwriting the case document's row it was
                                        // copied from.
                                        newExternal.setId(null);
                                        newExternal.setDocId(doc.getId());
                                        newExternal.setStartDate(secondaryForm.getStartDate());
                                        newExternal.setEndDate(secondaryForm.getEndDate());
                                        newExternal.setCourierId(secondaryForm.getCourierId());
                                        newExternal.setCourierMail(secondaryForm.getCourierMail());
                                        newExternal.setEnclosure(secondaryForm.getEnclosure());
                                        // Marks the copied rows with incoming type 11. The
                                        // document itself is given the same type after saving.
                                        newExternal.setIncomingTypeId(11);
                                        // Runs once per copied row. Among values whose field is of
                                        // the request-text type, the last one read wins. If there
                                        // is none, the request text copied from the case row
                                        // stays.
                                        List<DocumentValue> documentValues = documentValueService.findByDocumentId(doc.getId());
                                        for (DocumentValue documentValue : documentValues) {
                                            // A value whose field id finds no DocumentField gives
                                            // null here. The call on the next line then throws,
                                            // and the document ends up in the catch block.
                                            DocumentField documentField = documentFieldRepository.findOne(documentValue.getDocumentFieldId());
                                            if (documentField.getFieldTypeId().equals(DocFlowConstants.DOCUMENT_FIELD_TYPE_REQUEST_TEXT)) {
                                                newExternal.setRequestText(documentValue.getClobValue());
                                            }
                                        }
                                        newExternal.setGovernmentCourierId(secondaryForm.getGovernmentCourierId());
                                        newExternal.setNumberOfSheets(secondaryForm.getNumberOfSheets());
                                        newExternal.setPostIndex(secondaryForm.getPostIndex());
                                        newExternal.setRepresentativeFileId(secondaryForm.getRepresentativeFileId());
                                        // When a representative file is present, the form's
                                        // courier id is read as the representative. For example,
                                        // courierId 42 with a file becomes representativeId 42,
                                        // and courierId becomes null.
                                        if (newExternal.getRepresentativeFileId() != null) {
                                            newExternal.setRepresentativeId(secondaryForm.getCourierId());
                                            newExternal.setCourierId(null);
                                        }
                                        newExternal.setSignerFileId(secondaryForm.getSignerFileId());
                                        // Only the first task supplies the receiver, and with no
                                        // tasks the receiver fields keep whatever the case row
                                        // held.
                                        if (tasks != null && !tasks.isEmpty()) {
                                            newExternal.setReceiverLocalPersonId(tasks.get(0).getReceiverLocalPersonId());
                                            newExternal.setReceiverStaffId(tasks.get(0).getReceiverStaffUnitId());
                                        }
                                        newExternals.add(newExternal);
                                    });
                                    // All copied rows are saved together. Only after that is the
                                    // document's type changed and saved, so a failure while saving
                                    // the rows leaves the type at 1.
                                    documentExternalRepository.save(newExternals);
                                    doc.setIncomingTypeId(11);
                                    documentBaseRepository.save(doc);
                                }
                            }
                            // Ends the secondary path, so a secondary document never also goes
                            // through the ordinary chancellery building below, even when nothing
                            // was written for it.
                            break;
                        }

                        // Ordinary chancellery documents need this form. Without it the branch
                        // writes nothing.
                        ChancelleryForm chancelleryForm = chancelleryService.getChancelleryForm(doc.getId());
                        if (chancelleryForm != null) {
                            // The dto built here is a template of the fields that all applicants
                            // share. Each applicant below gets its own copy of it in dtoList.
                            List<DocumentExternalDTO> dtoList = new ArrayList<>();
                            DocumentExternalDTO dto = new DocumentExternalDTO();
                            dto.setStartDate(chancelleryForm.getStartDate());
                            dto.setEndDate(chancelleryForm.getEndDate());
                            dto.setIsCollective(chancelleryForm.getIsCollective());
                            dto.setNumberOfSheets(chancelleryForm.getNumberOfSheets());
                            dto.setEnclosure(chancelleryForm.getEnclosure());
                            dto.setIsSentByPost(chancelleryForm.getIsSentByPost());
                            dto.setSignerFileId(chancelleryForm.getSignerFileId());
                            // Same request-text rule as for secondary documents: the last value of
                            // the request-text field type wins.
                            List<DocumentValue> documentValues = documentValueService.findByDocumentId(doc.getId());
                            for (DocumentValue documentValue : documentValues) {
                                DocumentField documentField = documentFieldRepository.findOne(documentValue.getDocumentFieldId());
                                if (documentField.getFieldTypeId().equals(DocFlowConstants.DOCUMENT_FIELD_TYPE_REQUEST_TEXT)) {
                                    dto.setRequestText(documentValue.getClobValue());
                                }
                            }
                            if (chancelleryForm.getSenderOrgId() != null) {
                                Organization senderOrg = organizationService.getOrganizationById(chancelleryForm.getSenderOrgId());
                                dto.setSenderOrg(senderOrg);
                            }
                            dto.setAnnouncementDocId(chancelleryForm.getAnnouncementDocId());
                            dto.setAnnouncementDocDate(chancelleryForm.getAnnouncementDocDate());
                            if (chancelleryForm.getRepresentativeId() != null) {
                                Person representative = personService.getPersonById(chancelleryForm.getRepresentativeId());
                                dto.setRepresentative(representative);
                            }
                            dto.setRepresentativeFileId(chancelleryForm.getRepresentativeFileId());
                            dto.setSenderOrgParentId(chancelleryForm.getSenderOrgParentId());
                            // Courier, government courier and other recipient are looked up
                            // without a null check on their ids, unlike senderOrg and
                            // representative above.
                            Person courier = personService.getPersonById(chancelleryForm.getCourierId());
                            dto.setCourier(courier);
                            Person governmentCourier = personService.getPersonById(chancelleryForm.getGovernmentCourierId());
                            dto.setGovernmentCourier(governmentCourier);
                            dto.setCourierMail(chancelleryForm.getCourierMail());
                            dto.setPostIndex(chancelleryForm.getPostIndex());
                            Person otherRecipient = personService.getPersonById(chancelleryForm.getOtherRecipientId());
                            dto.setOtherRecipient(otherRecipient);

                            // Every applicant of the three kinds becomes one DTO, and so one
                            // external row. For example, two organizations, one government body
                            // and one person give four rows.
                            List<ChancelleryApplicantOrganization> appOrgList = chancelleryService.getOrganizationApplicant(doc.getId());
                            List<ChancelleryApplicantGovernment> appGovList = chancelleryService.getGovernmentApplicant(doc.getId());
                            List<ApplicantPerson> appPerson = chancelleryService.getPersonApplicant(doc.getId());
                            appOrgList.forEach(item -> {
                                DocumentExternalDTO ext = new DocumentExternalDTO();
                                // Copies the shared template into the new DTO before the
                                // applicant-specific fields are set, so the template itself is
                                // never changed.
                                GeneralTools.mergeObjectsFromTo(dto, ext);
                                Organization org = organizationService.getOrganizationById(item.getOrganizationId());
                                ext.setApplicantOrganization(org);
                                Person per = personService.getPersonById(item.getResponsiblePerson());
                                ext.setResponsiblePerson(per);
                                ext.setApplicantAnnouncementDocDate(item.getAnnouncementDocDate());
                                ext.setApplicantAnnouncementDocId(item.getAnnouncementDocId());
                                Person sig = personService.getPersonById(item.getSignerId());
                                ext.setApplicantSignerPerson(sig);
                                ext.setApplicantSignerPosition(item.getSignerPosition());
                                dtoList.add(ext);
                            });

                            // Government applicants share the organization and signer fields with
                            // organization applicants but have no responsible person. Instead they
                            // carry a parent id.
                            appGovList.forEach(item -> {
                                DocumentExternalDTO ext = new DocumentExternalDTO();
                                GeneralTools.mergeObjectsFromTo(dto, ext);
                                Organization org = organizationService.getOrganizationById(item.getOrganizationId());
                                ext.setApplicantOrganization(org);
                                ext.setApplicantAnnouncementDocDate(item.getAnnouncementDocDate());
                                ext.setApplicantAnnouncementDocId(item.getAnnouncementDocId());
                                Person sig = personService.getPersonById(item.getSignerId());
                                ext.setApplicantSignerPerson(sig);
                                ext.setApplicantSignerPosition(item.getSignerPosition());
                                ext.setApplicantGovParentId(item.getParentId());
                                dtoList.add(ext);

                            });
                            // Person applicants add only the applicant person on top of the
                            // template.
                            appPerson.forEach(item -> {
                                DocumentExternalDTO ext = new DocumentExternalDTO();
                                GeneralTools.mergeObjectsFromTo(dto, ext);
                                Person app = personService.getPersonById(item.getPersonId());
                                ext.setApplicantPerson(app);
                                dtoList.add(ext);
                            });

                            // The client comes from the document, and its registrar is passed as
                            // the acting user. These stand in for a request user, since a
                            // scheduled run has none.
                            ActionPerformer ac = new ActionPerformer();
                            ac.setClientId(doc.getClientId());
                            ac.setUserId(doc.getRegistrarId());
                            // The service creates the rows from the DTO list with the chancellery
                            // incoming type id for this document id. The last argument is passed
                            // as null.
                            documentExternalService.addDocumentExternals(dtoList, DocFlowConstants.INCOMING_TYPE_ID_CHANCELLERY, doc.getId(), ac, null);
                            // Runs only after the rows have been added, and takes the receiver
                            // staff unit and local person from the first task of the document.
                            List<Task> tasks = taskService.getDocumentTask(doc.getId(), null);
                            if (tasks != null && !tasks.isEmpty()) {
                                documentExternalService.updateReceiver(doc.getId(), tasks.get(0).getReceiverStaffUnitId(), tasks.get(0).getReceiverLocalPersonId());
                            }

                        }
                        break;
                    }

                    case 2: {
                        // Online registrations get one external row per applicant person, and
                        // these rows carry only the applicant. Documents that already have external
                        // rows are skipped.
                        List<DocumentExternal> documentExternals = documentExternalService.getDocumentExternal(doc.getId());
                        if (documentExternals != null && !documentExternals.isEmpty()) {
                            break;
                        }
                        List<ApplicantPerson> appPerson = chancelleryService.getPersonApplicant(doc.getId());
                        List<DocumentExternalDTO> dtoList = new ArrayList<>();
                        appPerson.forEach(item -> {
                            DocumentExternalDTO ext = new DocumentExternalDTO();
                            Person app = personService.getPersonById(item.getPersonId());
                            ext.setApplicantPerson(app);
                            dtoList.add(ext);
                        });
                        ActionPerformer ac = new ActionPerformer();
                        ac.setClientId(doc.getClientId());
                        ac.setUserId(doc.getRegistrarId());
                        documentExternalService.addDocumentExternals(dtoList, DocFlowConstants.INCOMING_TYPE_ID_ONLINE_REGISTRATION, doc.getId(), ac, null);
                        // As in case 1, the receiver comes from the first task and is set after
                        // the rows are added.
                        List<Task> tasks = taskService.getDocumentTask(doc.getId(), null);
                        if (tasks != null && !tasks.isEmpty()) {
                            documentExternalService.updateReceiver(doc.getId(), tasks.get(0).getReceiverStaffUnitId(), tasks.get(0).getReceiverLocalPersonId());
                        }

                        break;
                    }

                    case 3: {
                        // Internal-type branches use the internal rows for their guard against
                        // running twice, so an existing internal row stops any rebuilding.
                        List<DocumentInternal> documentInternals = documentInternalService.getDocumentInternal(doc.getId());
                        if (documentInternals != null && !documentInternals.isEmpty()) {
                            break;
                        }
                        // One internal row per internal form. An empty form list saves an empty
                        // batch, and the document stays without internal rows.
                        List<InternalForm> internalFormList = internalFormService.get(doc.getId());
                        List<DocumentInternal> newDocumentInternals = new ArrayList<>();
                        internalFormList.forEach(item -> {
                            DocumentInternal documentInternal = new DocumentInternal();
                            documentInternal.setDocId(doc.getId());
                            documentInternal.setIncomingTypeId(3);
                            documentInternal.setClientId(doc.getClientId());

                            // The form's sender fields become the signer fields of the new row.
                            documentInternal.setSignerLocalPersonId(item.getSenderLocalPersonId());
                            documentInternal.setSignerStaffId(item.getSenderStaffId());
                            documentInternal.setSignerPersonId(item.getSenderPersonId());
                            documentInternal.setSignerActionLocalPersonId(item.getSenderActionLocalPersonId());
                            documentInternal.setSignerActionPersonId(item.getSenderPersonId() );
                            documentInternal.setSignerActionTypeId(item.getActionTypeId());

                            // The author is stored by local person id only, and no author staff id
                            // is set for this type.
                            documentInternal.setAuthorLocalPersonId(item.getAuthorLocalPersonId());


                            documentInternal.setThematic(item.getInternalDocTheme());
                            documentInternal.setFileId(item.getFileId());

                            documentInternal.setReceiverStaffId(item.getReceiverStaffId());
                            documentInternal.setReceiverPersonId(item.getReceiverPersonId());
                            documentInternal.setReceiverLocalPersonId(item.getReceiverLocalPersonId());

                            newDocumentInternals.add(documentInternal);

                        });
                        documentInternalRepository.save(newDocumentInternals);

                        break;
                    }

                    case 4: {
                        List<DocumentInternal> documentInternals = documentInternalService.getDocumentInternal(doc.getId());
                        if (documentInternals != null && !documentInternals.isEmpty()) {
                            break;
                        }
                        // One internal row per answer receiver. The response form is shared, so
                        // author, signer, file and thematic are the same on every row.
                        List<AnswerWrapper> answerWrapperList = answerService.getAnswerReceivers(doc.getId());
                        ResponseForm responseForm = draftService.getResponseForm(doc.getId());
                        List<DocumentInternal> newDocumentInternals = new ArrayList<>();
                        answerWrapperList.forEach(item -> {
                            DocumentInternal documentInternal = new DocumentInternal();
                            documentInternal.setDocId(doc.getId());
                            documentInternal.setIncomingTypeId(4);
                            documentInternal.setClientId(doc.getClientId());

                            // The response form's author and sender ids go into the local-person
                            // fields, so they are read as local person ids.
                            documentInternal.setAuthorLocalPersonId(responseForm.getAuthorId());

                            documentInternal.setSignerLocalPersonId(responseForm.getSenderId());
                            documentInternal.setSignerStaffId(responseForm.getSenderStaffId());
                            documentInternal.setFileId(responseForm.getFileId());
                            documentInternal.setSignerActionLocalPersonId(responseForm.getSenderActionLocalPersonId());
                            documentInternal.setSignerActionTypeId(responseForm.getActionTypeId());

                            documentInternal.setLetterInformationType(responseForm.getLetterInformationType());
                            documentInternal.setThematic(responseForm.getThematic());
                            // A receiver may be an organization, a person or both. Each part that
                            // is present fills its own fields, and any part that is missing stays
                            // null.
                            if (item.getOrganization() != null) {
                                documentInternal.setReceiverOrganizationLocalId(item.getOrganization().getId());
                            }
                            if (item.getPerson() != null) {
                                documentInternal.setReceiverLocalPersonId(item.getPerson().getId());
                                // A person receiver gives two ids: its own id as the local id and
                                // its prId as the person id.
                                documentInternal.setReceiverPersonId(item.getPerson().getPrId());

                            }
                            documentInternal.setSendingType(item.getSendingTypeId());
                            documentInternal.setTargetAddress(item.getTargetAddress());
                            newDocumentInternals.add(documentInternal);

                        });
                        documentInternalRepository.save(newDocumentInternals);

                        break;
                    }

                    case 5: {
                        List<DocumentInternal> documentInternals = documentInternalService.getDocumentInternal(doc.getId());
                        if (documentInternals != null && !documentInternals.isEmpty()) {
                            break;
                        }
                        // One internal row per external form. DEA ids and the
                        // unidentified-receiver name, address and type are copied as they are, for
                        // letters sent outside.
                        List<ExternalForm> externalForms = externalFormService.get(doc.getId());
                        List<DocumentInternal> newDocumentInternals = new ArrayList<>();
                        externalForms.forEach(item -> {
                            DocumentInternal documentInternal = new DocumentInternal();
                            documentInternal.setDocId(doc.getId());
                            documentInternal.setIncomingTypeId(5);
                            documentInternal.setClientId(doc.getClientId());

                            documentInternal.setSignerLocalPersonId(item.getSenderLocalPersonId());

                            // The sending type comes straight from the form, while in case 4 it
                            // comes from each receiver.
                            documentInternal.setSendingType(item.getSendingType());

                            documentInternal.setAuthorLocalPersonId(item.getAuthorLocalPersonId());
                            documentInternal.setSignerStaffId(item.getSenderStaffId());
                            documentInternal.setSignerPersonId(item.getSenderPersonId());


                            // Sender and receiver DEA organization ids and the DEA correlation id
                            // are kept together, so the row still points to its DEA exchange.
                            documentInternal.setSenderOrganizationDeaId(item.getSenderOrganizationDeaId());

                            documentInternal.setReceiverOrganizationDeaId(item.getReceiverOrganizationDeaId());

                            documentInternal.setDeaCorrelationId(item.getDeaCorrelationId());

                            documentInternal.setReceiverLocalPersonId(item.getReceiverPersonLocalId());

                            documentInternal.setReceiverOrganizationLocalId(item.getReceiverOrganizationLocalId());

                            documentInternal.setReceiverUnidentifiedName(item.getReceiverUnidentifiedName());

                            documentInternal.setReceiverUnidentifiedAddress(item.getReceiverUnidentifiedAddress());

                            documentInternal.setReceiverUnidentifiedTypeId(item.getReceiverUnidentifiedTypeId());

                            documentInternal.setSignerActionLocalPersonId(item.getSenderActionLocalPersonId());
                            documentInternal.setSignerActionTypeId(item.getActionTypeId());

                            documentInternal.setThematic(item.getThematic());
                            documentInternal.setLetterInformationType(item.getLetterInformationType());
                            newDocumentInternals.add(documentInternal);

                        });
                        documentInternalRepository.save(newDocumentInternals);

                        break;
                    }

                    case 6: {
                        List<DocumentInternal> documentInternals = documentInternalService.getDocumentInternal(doc.getId());
                        if (documentInternals != null && !documentInternals.isEmpty()) {
                            break;
                        }
                        // An order has one form and any number of addressats. The form supplies
                        // author and signer data, and each addressat adds one receiver.
                        List<OrderDocumentAddressat> orderAddressats = orderDocumentAddressatService.getByDocumentId(doc.getId());
                        OrderForm orderForm = orderFormService.get(doc.getId());
                        List<DocumentInternal> newDocumentInternals = new ArrayList<>();
                        // This template row has the author and signer fields but no receiver. It
                        // is saved only when there are no addressats.
                        DocumentInternal documentInternal = new DocumentInternal();
                        documentInternal.setDocId(doc.getId());
                        documentInternal.setIncomingTypeId(6);
                        documentInternal.setClientId(doc.getClientId());

                        documentInternal.setAuthorLocalPersonId(orderForm.getAuthorLocalPersonId());

                        documentInternal.setAuthorStaffId(orderForm.getAuthorStaffId());

                        documentInternal.setSignerStaffId(orderForm.getSenderStaffId());
                        documentInternal.setSignerPersonId(orderForm.getSenderPersonId());

                        documentInternal.setSignerLocalPersonId(orderForm.getSenderLocalPersonId());


                        documentInternal.setSignerActionLocalPersonId(orderForm.getSenderActionLocalPersonId());
                        documentInternal.setSignerActionTypeId(orderForm.getActionTypeId());

                        documentInternal.setThematic(orderForm.getThematic());
                        // One row per addressat, with the form's author and signer fields
                        // repeated. For example, three addressats give three rows, and the
                        // template above is dropped.
                        orderAddressats.forEach(item -> {
                            DocumentInternal addressatInternal = new DocumentInternal();
                            addressatInternal.setDocId(doc.getId());
                            addressatInternal.setIncomingTypeId(6);
                            addressatInternal.setClientId(doc.getClientId());
                            addressatInternal.setReceiverPersonId(item.getPersonId());
                            // The addressat's person id is a prId. It is looked up to find the
                            // local person id, and the prId itself goes into receiverPersonId.
                            Person per = personService.getPersonByPrId(item.getPersonId());
                            addressatInternal.setReceiverLocalPersonId(per.getId());
                            addressatInternal.setReceiverStaffId(item.getStaffUnitId());

                            addressatInternal.setAuthorLocalPersonId(orderForm.getAuthorLocalPersonId());

                            addressatInternal.setAuthorStaffId(orderForm.getAuthorStaffId());

                            addressatInternal.setSignerStaffId(orderForm.getSenderStaffId());
                            addressatInternal.setSignerPersonId(orderForm.getSenderPersonId());

                            addressatInternal.setSignerLocalPersonId(orderForm.getSenderLocalPersonId());


                            addressatInternal.setSignerActionLocalPersonId(orderForm.getSenderActionLocalPersonId());
                            addressatInternal.setSignerActionTypeId(orderForm.getActionTypeId());

                            addressatInternal.setThematic(orderForm.getThematic());

                            newDocumentInternals.add(addressatInternal);

                        });
                        // With no addressats, the template is saved alone so that the order still
                        // gets one internal row for its author and signer.
                        if ((newDocumentInternals == null || newDocumentInternals.isEmpty()) && documentInternal != null) {
                            newDocumentInternals.add(documentInternal);
                        }
                        documentInternalRepository.save(newDocumentInternals);
                        break;
                    }

                    case 7: {
                        // DEA documents become one external row, and they use the external rows
                        // for the guard against running twice.
                        List<DocumentExternal> documentExternals = documentExternalService.getDocumentExternal(doc.getId());
                        if (documentExternals != null && !documentExternals.isEmpty()) {
                            break;
                        }
                        // Built before the form is fetched because deaFormService.get takes the
                        // acting client and user, the document's client and registrar.
                        ActionPerformer actionPerformer = new ActionPerformer();
                        actionPerformer.setClientId(doc.getClientId());
                        actionPerformer.setUserId(doc.getRegistrarId());
                        DeaForm deaForm = deaFormService.get(doc.getId(), actionPerformer);
                        DocumentExternal documentExternal = new DocumentExternal();
                        // Subject, document number and date come from the linked DEA document only
                        // when the form names one. Otherwise they stay null.
                        if (deaForm.getDeaDocId() != null) {
                            DeaDocument deaDocument = deaService.get(deaForm.getDeaDocId());
                            documentExternal.setRequestText(deaDocument.getSubject());
                            documentExternal.setApplicantAnnouncementDocId(deaDocument.getDocNumber());
                            documentExternal.setApplicantAnnouncementDocDate(deaDocument.getDocDate());
                        }

                        // The start date is the document's registration date, because no intake
                        // form here holds a start date for DEA documents.
                        documentExternal.setStartDate(doc.getRegistrationDate());
                        documentExternal.setApplicantOrganizationId(deaForm.getOrganizationId());
                        documentExternal.setApplicantSignerId(deaForm.getPersonId());
                        documentExternal.setDeaDocId(deaForm.getDeaDocId());
                        documentExternal.setDocId(doc.getId());
                        documentExternal.setIncomingTypeId(7);
                        documentExternal.setClientId(doc.getClientId());
                        // The first task's receiver staff unit and local person become the row's
                        // receiver, as in the chancellery branches.
                        List<Task> tasks = taskService.getDocumentTask(doc.getId(), null);
                        if (tasks != null && !tasks.isEmpty()) {
                            documentExternal.setReceiverStaffId(tasks.get(0).getReceiverStaffUnitId());
                            documentExternal.setReceiverLocalPersonId(tasks.get(0).getReceiverLocalPersonId());
                        }
                        // Saved straight through the repository rather than through
                        // addDocumentExternals, so the row holds exactly the fields set above.
                        documentExternalRepository.save(documentExternal);


                        break;
                    }

                    case 8: {
                        List<DocumentInternal> documentInternals = documentInternalService.getDocumentInternal(doc.getId());
                        if (documentInternals != null && !documentInternals.isEmpty()) {
                            break;
                        }
                        // Works like the order branch: the department act form gives author and
                        // signer, and each addressat becomes one row.
                        List<DepartmentActAddressat> departmentActAddressats = departmentActAddressatService.getByDocumentId(doc.getId());
                        DepartmentActForm departmentActForm = departmentActService.get(doc.getId());
                        List<DocumentInternal> newDocumentInternals = new ArrayList<>();
                        DocumentInternal documentInternal = new DocumentInternal();
                        documentInternal.setDocId(doc.getId());
                        documentInternal.setIncomingTypeId(8);
                        documentInternal.setClientId(doc.getClientId());

                        documentInternal.setAuthorLocalPersonId(departmentActForm.getAuthorLocalPersonId());

                        documentInternal.setAuthorStaffId(departmentActForm.getAuthorStaffId());

                        documentInternal.setSignerStaffId(departmentActForm.getSenderStaffId());
                        documentInternal.setSignerPersonId(departmentActForm.getSenderPersonId());

                        documentInternal.setSignerLocalPersonId(departmentActForm.getSenderLocalPersonId());


                        documentInternal.setSignerActionLocalPersonId(departmentActForm.getSenderActionLocalPersonId());
                        documentInternal.setSignerActionTypeId(departmentActForm.getActionTypeId());

                        documentInternal.setThematic(departmentActForm.getThematic());
                        // One row per addressat. The addressat's prId is looked up to find the
                        // local person id, as in case 6.
                        departmentActAddressats.forEach(item -> {
                            DocumentInternal addressatInternal = new DocumentInternal();
                            addressatInternal.setDocId(doc.getId());
                            addressatInternal.setIncomingTypeId(8);
                            addressatInternal.setClientId(doc.getClientId());
                            addressatInternal.setReceiverPersonId(item.getPersonId());
                            Person per = personService.getPersonByPrId(item.getPersonId());
                            addressatInternal.setReceiverLocalPersonId(per.getId());
                            addressatInternal.setReceiverStaffId(item.getStaffUnitId());

                            addressatInternal.setAuthorLocalPersonId(departmentActForm.getAuthorLocalPersonId());

                            addressatInternal.setAuthorStaffId(departmentActForm.getAuthorStaffId());

                            addressatInternal.setSignerStaffId(departmentActForm.getSenderStaffId());
                            addressatInternal.setSignerPersonId(departmentActForm.getSenderPersonId());

                            addressatInternal.setSignerLocalPersonId(departmentActForm.getSenderLocalPersonId());


                            addressatInternal.setSignerActionLocalPersonId(departmentActForm.getSenderActionLocalPersonId());
                            addressatInternal.setSignerActionTypeId(departmentActForm.getActionTypeId());

                            addressatInternal.setThematic(departmentActForm.getThematic());

                            newDocumentInternals.add(addressatInternal);

                        });
                        // With no addressats, the template row is saved alone so that the act
                        // still has one internal row.
                        if ((newDocumentInternals == null || newDocumentInternals.isEmpty()) && documentInternal != null) {
                            newDocumentInternals.add(documentInternal);
                        }
                        documentInternalRepository.save(newDocumentInternals);
                        break;
                    }

                    case 9: {
                        List<DocumentInternal> documentInternals = documentInternalService.getDocumentInternal(doc.getId());
                        if (documentInternals != null && !documentInternals.isEmpty()) {
                            break;
                        }
                        // One internal row per personal form. The receiver and file come from each
                        // form along with its own author and signer.
                        List<PersonalForm> personalFormList = personalFormService.get(doc.getId());
                        List<DocumentInternal> newDocumentInternals = new ArrayList<>();
                        personalFormList.forEach(item -> {
                            DocumentInternal documentInternalPersonal = new DocumentInternal();
                            documentInternalPersonal.setDocId(doc.getId());
                            documentInternalPersonal.setIncomingTypeId(9);
                            documentInternalPersonal.setClientId(doc.getClientId());


                            documentInternalPersonal.setReceiverStaffId(item.getReceiverStaffId());
                            documentInternalPersonal.setReceiverPersonId(item.getReceiverPersonId());
                            documentInternalPersonal.setReceiverLocalPersonId(item.getReceiverLocalPersonId());
                            documentInternalPersonal.setFileId(item.getFileId());


                            documentInternalPersonal.setSignerLocalPersonId(item.getSenderLocalPersonId());
                            documentInternalPersonal.setAuthorLocalPersonId(item.getAuthorLocalPersonId());
                            documentInternalPersonal.setSignerStaffId(item.getSenderStaffId());
                            documentInternalPersonal.setSignerPersonId(item.getSenderPersonId());

                            documentInternalPersonal.setSignerActionLocalPersonId(item.getSenderActionLocalPersonId());
                            documentInternalPersonal.setSignerActionTypeId(item.getActionTypeId());


                            documentInternalPersonal.setThematic(item.getThematic());

                            newDocumentInternals.add(documentInternalPersonal);

                        });
                        // An empty form list leaves the document with no internal rows, so the
                        // next run's guard would let it through again.
                        documentInternalRepository.save(newDocumentInternals);
                        break;
                    }

                }
            }
            catch (Exception e){
                // The failure is logged by document id with status 0 so that it can be found
                // later. The loop then goes on with the next document.
                TempUpdateDocument tempUpdateDocument = new TempUpdateDocument();
                tempUpdateDocument.setDocId(doc.getId());
                tempUpdateDocument.setStatus(0);
                tempUpdateDocumentRepository.save(tempUpdateDocument);
                // Prints a banner line before the stack trace so that failures stand out in the
                // console log.
                System.out.println("შეცდომა:----------------------------------------------!!ERROR!!------------------------------------------------ ");
                e.printStackTrace();
            }


        });
        // The time for the whole page, document lookups and saves included, is printed with a
        // label as elapsed milliseconds.
        Date endDate = new Date();
        Long millis = endDate.getTime() - nowDate.getTime();
        System.out.println("მოუნდა" + millis);
    }

    /**
     * Records the document's motion between organizational root units, based on its document-type
     * tasks. Only document-type tasks count. Nothing happens when the document has no
     * document-type tasks.
     */
    public void updateByTask(Long docId) {
        // Every task of the document is loaded, and only those of the document task type are kept.
        List<Task> taskList = taskService.findAllByDocId(docId);
        List<Task> filterTasks = taskList.stream().filter(item -> item.getTypeId().equals(DocFlowConstants.TASK_TYPE_ID_DOCUMENT)).collect(Collectors.toList());
        if (!filterTasks.isEmpty()) {
            ActionPerformer actionPerformer = new ActionPerformer();
            // The first filtered task supplies both the client and the creation date sent to the
            // HR root-unit lookups, for both sender and receivers.
            actionPerformer.setClientId(filterTasks.get(0).getClientId());
            actionPerformer.setDate(filterTasks.get(0).getCreatedAt());
            // The sender root unit comes from the first filtered task alone. If the lookup finds
            // no root unit, the sender stays null.
            UnitGraphDTO unitGraphDTO = hrService.getRootUnit(filterTasks.get(0).getSenderStaffUnitId(), actionPerformer);
            Long senderUnitId = null;
            if (unitGraphDTO != null) {
                senderUnitId = unitGraphDTO.getId();
            }
            List<Long> receiverUnitIds = new ArrayList<>();
            // Every filtered task, the first one included, adds its receiver's root unit. Tasks
            // with no root unit are skipped and repeats are kept, so two tasks to the same root
            // add its id twice.
            filterTasks.forEach(item -> {
                UnitGraphDTO receiverUnitGraph = hrService.getRootUnit(item.getReceiverStaffUnitId(), actionPerformer);
                if (receiverUnitGraph != null) {
                    receiverUnitIds.add(receiverUnitGraph.getId());
                }
            });
            // Records the motion with a possibly null sender unit and a receiver list that may be
            // empty if no lookup found a root unit.
            documentUnitMotionService.addDocumentMotion(docId, senderUnitId, receiverUnitIds);
        }
    }

}
