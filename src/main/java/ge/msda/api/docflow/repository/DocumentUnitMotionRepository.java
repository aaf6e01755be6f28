/*
 * Spring Data repository for unit motion rows, with no queries beyond inherited CRUD.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DocumentUnitMotion;
import org.springframework.data.jpa.repository.JpaRepository;

public interface DocumentUnitMotionRepository extends JpaRepository<DocumentUnitMotion, Long> {
}
