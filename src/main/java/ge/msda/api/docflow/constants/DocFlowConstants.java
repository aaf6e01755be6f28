/*
 * Shared Integer ids named for incoming types, a document field type and a task type; being boxed
 * Integers, they are compared with equals rather than ==.
 */
package ge.msda.api.docflow.constants;

public class DocFlowConstants {
    public static final Integer INCOMING_TYPE_ID_CHANCELLERY = 1;
    public static final Integer INCOMING_TYPE_ID_ONLINE_REGISTRATION = 2;
    public static final Integer DOCUMENT_FIELD_TYPE_REQUEST_TEXT = 1;
    public static final Integer TASK_TYPE_ID_DOCUMENT = 1;
}
