/*
 * Loads one organization by primary key and answers null for a null id without querying the
 * repository.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.repository.OrganizationRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrganizationService {
    @Autowired
    private OrganizationRepository organizationRepository;

    public Organization getOrganizationById(Long id) {
        return id == null ? null : organizationRepository.findOne(id);
    }
}
