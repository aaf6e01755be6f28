/*
 * Spring Data repository for organizations, offering only inherited CRUD and paging methods.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.Organization;
import org.springframework.data.jpa.repository.JpaRepository;

public interface OrganizationRepository extends JpaRepository<Organization, Long> {
}
