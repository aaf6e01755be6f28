/*
 * Looks up the department act form of a document through the repository by document id, returning
 * a single form rather than a list.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.DepartmentActForm;
import ge.msda.api.docflow.repository.DepartmentActFormRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DepartmentActService {
    @Autowired
    private DepartmentActFormRepository departmentActFormRepository;

    public DepartmentActForm get(Long docId) {
        return departmentActFormRepository.findByDocId(docId);
    }
}
