package ge.msda.api.docflow.service;

import ge.msda.api.docflow.dto.UnitGraphDTO;
import ge.msda.api.docflow.entity.UnitGraph;
import ge.msda.api.docflow.repository.UnitGraphRepository;
import ge.msda.commons.rest.request.ActionPerformer;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;

@Service
public class HrService {
    @Autowired
    private UnitGraphRepository unitGraphRepository;

    /**
     * The top unit above the staff unit, following the parent links that hold on the performer's
     * date. Null when the staff unit has no link on that date.
     */
    public UnitGraphDTO getRootUnit(Long staffUnitId, ActionPerformer actionPerformer) {
        // Only links whose date range holds on the performer's date are read. In the test, 100→10
        // ending before that date is skipped and 100→11 starting on it is used.
        List<UnitGraph> links = unitGraphRepository.findHeldOn(staffUnitId, actionPerformer.getDate());
        if (links.isEmpty()) {
            return null;
        }
        // The climb starts at the staff unit itself, so a unit whose link has no parent is its own
        // root.
        Long unitId = staffUnitId;
        // Only the first link is followed when several hold on the date. A higher unit with no
        // link ends the climb and is returned.
        while (!links.isEmpty() && links.get(0).getParentUnitId() != null) {
            unitId = links.get(0).getParentUnitId();
            links = unitGraphRepository.findHeldOn(unitId, actionPerformer.getDate());
        }
        UnitGraphDTO unitGraphDTO = new UnitGraphDTO();
        unitGraphDTO.setId(unitId);
        return unitGraphDTO;
    }
}
