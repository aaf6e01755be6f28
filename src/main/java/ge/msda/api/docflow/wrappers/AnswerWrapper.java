/*
 * Holds one answer receiver: an organization and a person, a sending type id and a target address,
 * with accessors from Lombok.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import lombok.Data;

@Data
public class AnswerWrapper {
    private Organization organization;
    private Person person;
    private Integer sendingTypeId;
    private String targetAddress;
}
