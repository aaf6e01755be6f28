/*
 * Lists the addressees of a department act by docId, passing straight through to its repository,
 * so a document with no addressees gives an empty list rather than null.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.DepartmentActAddressat;
import ge.msda.api.docflow.repository.DepartmentActAddressatRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;

@Service
public class DepartmentActAddressatService {
    @Autowired
    private DepartmentActAddressatRepository departmentActAddressatRepository;

    public List<DepartmentActAddressat> getByDocumentId(Long docId) {
        return departmentActAddressatRepository.findByDocId(docId);
    }
}
