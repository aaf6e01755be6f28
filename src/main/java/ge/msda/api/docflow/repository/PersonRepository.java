/*
 * Spring Data repository; findByPrId looks a person up by prId rather than by id.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.Person;
import org.springframework.data.jpa.repository.JpaRepository;

public interface PersonRepository extends JpaRepository<Person, Long> {
    Person findByPrId(Long prId);
}
