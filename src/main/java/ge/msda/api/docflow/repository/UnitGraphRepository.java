package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.UnitGraph;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

import java.util.Date;
import java.util.List;

/**
 * Unit hierarchy links. findHeldOn keeps both bounds inclusive, so a link whose endDate equals the
 * query date still holds on it.
 */
public interface UnitGraphRepository extends JpaRepository<UnitGraph, Long> {
    // The unit's parent links that hold on the given date; an open start or end holds on every date.
    @Query("select g from UnitGraph g where g.unitId = ?1 and (g.startDate is null or g.startDate <= ?2) and (g.endDate is null or g.endDate >= ?2)")
    List<UnitGraph> findHeldOn(Long unitId, Date date);
}
