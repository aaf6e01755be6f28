// Stand-in for the maker's commons library, which is not served: who performs an action, for which client and when.
package ge.msda.commons.rest.request;

import lombok.Data;

import java.util.Date;

@Data
public class ActionPerformer {
    private Long clientId;
    private Long userId;
    private Date date;
}
