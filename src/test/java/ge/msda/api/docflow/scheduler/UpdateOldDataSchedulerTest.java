/*
 * Integration tests for the scheduled migration of old documents and for the unit-root lookup, run
 * in a full application context against a test database. Each test seeds tables through
 * JdbcTemplate, runs one page of the scheduled job through the task the scheduler registered,
 * flushes JPA writes and reads the result tables back with SQL. Every test rolls back, so the
 * seeded rows do not carry over into the next test.
 */
package ge.msda.api.docflow.scheduler;

import ge.msda.api.docflow.service.HrService;
import ge.msda.commons.rest.request.ActionPerformer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.jdbc.AutoConfigureTestDatabase;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.boot.test.mock.mockito.MockReset;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.scheduling.TaskScheduler;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.transaction.annotation.Transactional;

import javax.persistence.EntityManager;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.Matchers.any;
import static org.mockito.Matchers.eq;
import static org.mockito.Mockito.verify;

/**
 * Transactional rolls back each test's inserts together with the job's writes.
 * AutoConfigureTestDatabase replaces the data source with an embedded test database.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureTestDatabase
@Transactional
public class UpdateOldDataSchedulerTest {
    // Takes the job's schedule instead of running it, so each test runs the scheduled job itself.
    @MockBean(reset = MockReset.NONE)
    private TaskScheduler taskScheduler;

    @Autowired
    private UpdateOldDataScheduler scheduler;

    @Autowired
    private HrService hrService;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private EntityManager entityManager;

    /**
     * Builds one placeholder per value and binds the values as parameters, so three values give
     * values (?,?,?). The column list must name the same number of columns in the same order.
     */
    private void insert(String table, String columns, Object... values) {
        String marks = String.join(",", Collections.nCopies(values.length, "?"));
        jdbc.update("insert into " + table + " (" + columns + ") values (" + marks + ")", values);
    }

    /**
     * Orders rows by id so tests can pick them by position. No match gives an empty list, and
     * get(0) then throws.
     */
    private List<Map<String, Object>> rows(String table, long docId) {
        return jdbc.queryForList("select * from " + table + " where doc_id = ? order by id", docId);
    }

    // Runs the tick that the program schedules, 5 s after start and then every 10 s, on the first page.
    private void runFirstPage() {
        ArgumentCaptor<Runnable> tick = ArgumentCaptor.forClass(Runnable.class);
        // The tick is registered once, when the cached context starts. Reset NONE keeps that
        // recorded call, so every test can verify it, not only the first. The period must be 10000
        // ms, and any start date is accepted.
        verify(taskScheduler).scheduleAtFixedRate(tick.capture(), any(Date.class), eq(10000L));
        // Page is a field of the shared scheduler bean, so it is set back to 0 before every run.
        scheduler.page = 0;
        tick.getValue().run();
        // Flushes pending JPA writes so that the JdbcTemplate queries that follow can read them.
        entityManager.flush();
    }

    @Test
    public void internalFormGetsOneRowAndIsNotMigratedTwice() {
        insert("document_base", "id, incoming_type_id, client_id", 1, 3, 7);
        insert("internal_form", "doc_id, sender_person_id, action_type_id, internal_doc_theme, receiver_local_person_id", 1, 20, 2, "theme", 30);
        runFirstPage();
        runFirstPage();
        List<Map<String, Object>> rows = rows("document_internal", 1);
        assertEquals(1, rows.size());
        // assertEquals compares boxed objects, so expected values follow the column types: Integer
        // for type ids and Long for ids. Writing 7 in place of 7L would fail.
        assertEquals(3, rows.get(0).get("incoming_type_id"));
        assertEquals(7L, rows.get(0).get("client_id"));
        assertEquals(20L, rows.get(0).get("signer_action_person_id"));
        assertEquals(2, rows.get(0).get("signer_action_type_id"));
        assertEquals("theme", rows.get(0).get("thematic"));
        assertEquals(30L, rows.get(0).get("receiver_local_person_id"));
    }

    @Test
    public void externalFormGetsOneRow() {
        insert("document_base", "id, incoming_type_id", 1, 5);
        insert("external_form", "doc_id, receiver_person_local_id, dea_correlation_id, receiver_unidentified_name", 1, 30, 40, "name");
        runFirstPage();
        Map<String, Object> row = rows("document_internal", 1).get(0);
        assertEquals(5, row.get("incoming_type_id"));
        assertEquals(30L, row.get("receiver_local_person_id"));
        assertEquals(40L, row.get("dea_correlation_id"));
        assertEquals("name", row.get("receiver_unidentified_name"));
    }

    @Test
    public void orderGetsRowPerAddresseeOrTheTemplateRow() {
        insert("document_base", "id, incoming_type_id, client_id", 1, 6, 7);
        insert("document_base", "id, incoming_type_id, client_id", 2, 6, 7);
        insert("document_base", "id, incoming_type_id, client_id", 3, 6, 7);
        insert("person", "id, pr_id", 50, 500);
        for (long docId = 1; docId <= 3; docId++) {
            insert("order_form", "doc_id, author_local_person_id, thematic", docId, 60, "order");
        }
        insert("order_document_addressat", "doc_id, person_id, staff_unit_id", 1, 500, 70);
        insert("order_document_addressat", "doc_id, person_id, staff_unit_id", 3, 999, 70);
        runFirstPage();
        Map<String, Object> addressee = rows("document_internal", 1).get(0);
        assertEquals(50L, addressee.get("receiver_local_person_id"));
        assertEquals(70L, addressee.get("receiver_staff_id"));
        assertEquals(60L, addressee.get("author_local_person_id"));
        Map<String, Object> template = rows("document_internal", 2).get(0);
        assertEquals(6, template.get("incoming_type_id"));
        assertEquals(7L, template.get("client_id"));
        assertEquals("order", template.get("thematic"));
        // An addressee with no local person fails the whole document.
        assertEquals(0, rows("document_internal", 3).size());
        // The failure leaves a temp_update_document row for the document with status 0.
        assertEquals(0, rows("temp_update_document", 3).get(0).get("status"));
    }

    @Test
    public void departmentActWithNoAddresseeGetsTheTemplateRow() {
        insert("document_base", "id, incoming_type_id, client_id", 1, 8, 7);
        insert("department_act_form", "doc_id, sender_staff_id, action_type_id", 1, 80, 3);
        runFirstPage();
        List<Map<String, Object>> rows = rows("document_internal", 1);
        assertEquals(1, rows.size());
        assertEquals(8, rows.get(0).get("incoming_type_id"));
        assertEquals(7L, rows.get(0).get("client_id"));
        assertEquals(80L, rows.get(0).get("signer_staff_id"));
        assertEquals(3, rows.get(0).get("signer_action_type_id"));
    }

    @Test
    public void deaDocumentGetsOneExternalRowWithTheFirstTaskReceiver() {
        insert("document_base", "id, incoming_type_id, client_id", 1, 7, 7);
        insert("dea_document", "id, subject, doc_number", 90, "subject", "N-1");
        insert("dea_form", "doc_id, dea_doc_id, organization_id", 1, 90, 91);
        insert("task", "id, doc_id, receiver_staff_unit_id, receiver_local_person_id", 2, 1, 101, 102);
        insert("task", "id, doc_id, receiver_staff_unit_id, receiver_local_person_id", 3, 1, 103, 104);
        runFirstPage();
        List<Map<String, Object>> rows = rows("document_external", 1);
        assertEquals(1, rows.size());
        assertEquals("subject", rows.get(0).get("request_text"));
        assertEquals("N-1", rows.get(0).get("applicant_announcement_doc_id"));
        assertEquals(91L, rows.get(0).get("applicant_organization_id"));
        assertEquals(7, rows.get(0).get("incoming_type_id"));
        assertEquals(101L, rows.get(0).get("receiver_staff_id"));
        assertEquals(102L, rows.get(0).get("receiver_local_person_id"));
    }

    @Test
    public void personalFormGetsOneRow() {
        insert("document_base", "id, incoming_type_id", 1, 9);
        insert("personal_form", "doc_id, action_type_id, receiver_staff_id, file_id", 1, 4, 110, 111);
        runFirstPage();
        Map<String, Object> row = rows("document_internal", 1).get(0);
        assertEquals(9, row.get("incoming_type_id"));
        assertEquals(4, row.get("signer_action_type_id"));
        assertEquals(110L, row.get("receiver_staff_id"));
        assertEquals(111L, row.get("file_id"));
    }

    @Test
    public void failingDocumentIsRecordedAndThePageGoesOn() {
        insert("document_base", "id", 1);
        insert("document_base", "id, incoming_type_id", 2, 9);
        insert("personal_form", "doc_id", 2);
        runFirstPage();
        assertEquals(0, rows("temp_update_document", 1).get(0).get("status"));
        assertEquals(1, rows("document_internal", 2).size());
        assertEquals(0, rows("temp_update_document", 2).size());
    }

    @Test
    public void chancelleryDocumentGetsRowPerApplicant() {
        insert("document_base", "id, incoming_type_id, client_id", 1, 1, 7);
        insert("chancellery_form", "doc_id, representative_id, number_of_sheets, sender_org_id", 1, 120, 5, 121);
        insert("person", "id", 120);
        insert("person", "id", 122);
        insert("person", "id", 123);
        insert("organization", "id", 121);
        insert("organization", "id", 124);
        insert("document_field", "id, field_type_id", 130, 1);
        insert("document_field", "id, field_type_id", 131, 2);
        insert("document_value", "document_id, document_field_id, clob_value", 1, 130, "request");
        insert("document_value", "document_id, document_field_id, clob_value", 1, 131, "other");
        insert("chancellery_applicant_organization", "doc_id, organization_id, responsible_person, signer_position", 1, 124, 122, "head");
        insert("chancellery_applicant_government", "doc_id, organization_id, parent_id, signer_id", 1, 121, 125, 123);
        insert("applicant_person", "doc_id, person_id", 1, 123);
        insert("task", "id, doc_id, receiver_staff_unit_id", 2, 1, 101);
        runFirstPage();
        List<Map<String, Object>> rows = rows("document_external", 1);
        assertEquals(3, rows.size());
        for (Map<String, Object> row : rows) {
            assertEquals(1, row.get("incoming_type_id"));
            assertEquals(7L, row.get("client_id"));
            assertEquals("request", row.get("request_text"));
            assertEquals(120L, row.get("representative_id"));
            assertEquals(121L, row.get("sender_org_id"));
            assertEquals(5, row.get("number_of_sheets"));
            assertNull(row.get("courier_id"));
            assertEquals(101L, row.get("receiver_staff_id"));
        }
        // The organization row takes responsible person and signer position. The government row
        // takes signer 123 and parent 125.
        assertEquals(124L, rows.get(0).get("applicant_organization_id"));
        assertEquals(122L, rows.get(0).get("responsible_person_id"));
        assertEquals("head", rows.get(0).get("applicant_signer_position"));
        assertEquals(121L, rows.get(1).get("applicant_organization_id"));
        assertEquals(123L, rows.get(1).get("applicant_signer_id"));
        assertEquals(125L, rows.get(1).get("applicant_gov_parent_id"));
        assertEquals(123L, rows.get(2).get("applicant_person_id"));
    }

    @Test
    public void secondaryDocumentCopiesTheCaseRowsAndBecomesType11() {
        insert("document_base", "id, incoming_type_id", 1, 11);
        insert("document_base", "id, incoming_type_id, is_secondary, case_id", 2, 1, 1, 1);
        insert("document_external", "id, doc_id, incoming_type_id, applicant_person_id, courier_id", 900, 1, 1, 140, 141);
        insert("document_external", "id, doc_id, incoming_type_id, applicant_person_id, courier_id", 901, 1, 1, 142, 141);
        insert("secondary_document_form", "doc_id, courier_id, representative_file_id, post_index", 2, 143, 144, "0100");
        runFirstPage();
        List<Map<String, Object>> rows = rows("document_external", 2);
        assertEquals(2, rows.size());
        assertEquals(140L, rows.get(0).get("applicant_person_id"));
        assertEquals(142L, rows.get(1).get("applicant_person_id"));
        for (Map<String, Object> row : rows) {
            assertEquals(11, row.get("incoming_type_id"));
            assertEquals("0100", row.get("post_index"));
            assertEquals(143L, row.get("representative_id"));
            assertNull(row.get("courier_id"));
        }
        // The case document keeps its two rows, and doc 2's base type changes from 1 to 11.
        assertEquals(2, rows("document_external", 1).size());
        assertEquals(11, (int) jdbc.queryForObject("select incoming_type_id from document_base where id = 2", Integer.class));
    }

    @Test
    public void onlineRegistrationGetsRowPerApplicantPersonAndIsNotMigratedTwice() {
        insert("document_base", "id, incoming_type_id, client_id", 1, 2, 7);
        insert("person", "id", 150);
        insert("person", "id", 151);
        insert("applicant_person", "doc_id, person_id", 1, 150);
        insert("applicant_person", "doc_id, person_id", 1, 151);
        insert("task", "id, doc_id, receiver_local_person_id", 2, 1, 152);
        runFirstPage();
        runFirstPage();
        List<Map<String, Object>> rows = rows("document_external", 1);
        assertEquals(2, rows.size());
        assertEquals(150L, rows.get(0).get("applicant_person_id"));
        assertEquals(151L, rows.get(1).get("applicant_person_id"));
        assertEquals(2, rows.get(1).get("incoming_type_id"));
        assertEquals(152L, rows.get(1).get("receiver_local_person_id"));
    }

    @Test
    public void answerGetsRowPerReceiver() {
        insert("document_base", "id, incoming_type_id", 1, 4);
        insert("response_form", "doc_id, author_id, sender_id, file_id, thematic", 1, 160, 161, 162, "answer");
        insert("organization", "id", 163);
        insert("person", "id, pr_id", 164, 165);
        insert("answer_receiver", "doc_id, organization_id, sending_type_id", 1, 163, 1);
        insert("answer_receiver", "doc_id, person_id, target_address", 1, 164, "street");
        runFirstPage();
        List<Map<String, Object>> rows = rows("document_internal", 1);
        assertEquals(2, rows.size());
        assertEquals(163L, rows.get(0).get("receiver_organization_local_id"));
        assertEquals(1, rows.get(0).get("sending_type"));
        assertNull(rows.get(0).get("receiver_local_person_id"));
        assertEquals(164L, rows.get(1).get("receiver_local_person_id"));
        assertEquals(165L, rows.get(1).get("receiver_person_id"));
        assertEquals("street", rows.get(1).get("target_address"));
        assertEquals(160L, rows.get(1).get("author_local_person_id"));
        assertEquals(161L, rows.get(1).get("signer_local_person_id"));
        assertEquals(162L, rows.get(1).get("file_id"));
        assertEquals("answer", rows.get(1).get("thematic"));
    }

    @Test
    public void updateByTaskRecordsTheRootsOfDocumentTasks() {
        insert("task", "id, doc_id, type_id, sender_staff_unit_id, receiver_staff_unit_id", 1, 5, 1, 100, 200);
        insert("task", "id, doc_id, type_id, receiver_staff_unit_id", 2, 5, 2, 400);
        insert("task", "id, doc_id, type_id, receiver_staff_unit_id", 3, 5, 1, 300);
        insert("task", "id, doc_id, type_id, receiver_staff_unit_id", 4, 6, 2, 200);
        insert("unit_graph", "unit_id, parent_unit_id", 100, 10);
        insert("unit_graph", "unit_id, parent_unit_id", 200, 20);
        insert("unit_graph", "unit_id, parent_unit_id", 20, 2);
        insert("unit_graph", "unit_id, parent_unit_id", 300, 10);
        insert("unit_graph", "unit_id, parent_unit_id", 400, 40);
        scheduler.updateByTask(5L);
        scheduler.updateByTask(6L);
        List<Map<String, Object>> rows = rows("document_unit_motion", 5);
        assertEquals(2, rows.size());
        assertEquals(10L, rows.get(0).get("sender_unit_id"));
        assertEquals(2L, rows.get(0).get("receiver_unit_id"));
        assertEquals(10L, rows.get(1).get("receiver_unit_id"));
        assertEquals(0, rows("document_unit_motion", 6).size());
    }

    @Test
    public void rootUnitFollowsOnlyLinksHeldOnThePerformersDate() {
        Date date = new Date(1000000);
        insert("unit_graph", "unit_id, parent_unit_id, end_date", 100, 10, new Date(999999));
        insert("unit_graph", "unit_id, parent_unit_id, start_date", 100, 11, date);
        insert("unit_graph", "unit_id, parent_unit_id, start_date", 200, 20, new Date(1000001));
        ActionPerformer actionPerformer = new ActionPerformer();
        actionPerformer.setDate(date);
        assertEquals(11L, (long) hrService.getRootUnit(100L, actionPerformer).getId());
        assertNull(hrService.getRootUnit(200L, actionPerformer));
    }
}
