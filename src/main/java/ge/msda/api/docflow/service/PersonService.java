/*
 * Looks up persons either by primary key or by pr id.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.repository.PersonRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PersonService {
    @Autowired
    private PersonRepository personRepository;

    public Person getPersonById(Long id) {
        return id == null ? null : personRepository.findOne(id);
    }

    /**
     * Matches on pr id rather than primary key. Unlike getPersonById, this method passes a null id
     * on to the repository.
     */
    public Person getPersonByPrId(Long prId) {
        return personRepository.findByPrId(prId);
    }
}
