/*
 * Spring Data repository listing every addressee row of a department act by docId, giving an empty
 * list when none.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DepartmentActAddressat;
import org.springframework.data.jpa.repository.JpaRepository;

import java.util.List;

public interface DepartmentActAddressatRepository extends JpaRepository<DepartmentActAddressat, Long> {
    List<DepartmentActAddressat> findByDocId(Long docId);
}
