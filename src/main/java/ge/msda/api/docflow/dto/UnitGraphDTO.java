/*
 * Holds only a unit graph id, with Lombok-generated accessors.
 */
package ge.msda.api.docflow.dto;

import lombok.Data;

@Data
public class UnitGraphDTO {
    private Long id;
}
