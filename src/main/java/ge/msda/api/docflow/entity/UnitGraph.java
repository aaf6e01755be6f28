/*
 * JPA row linking a unit to its parent unit, with start and end dates bounding when that link
 * holds; UnitGraphRepository filters on these dates.
 */
package ge.msda.api.docflow.entity;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import java.util.Date;

@Data
@Entity
public class UnitGraph {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long unitId;
    private Long parentUnitId;
    private Date startDate;
    private Date endDate;
}
