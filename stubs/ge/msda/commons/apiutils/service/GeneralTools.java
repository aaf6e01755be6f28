// Stand-in for the maker's commons library, which is not served: copies bean properties through Spring's BeanUtils.
package ge.msda.commons.apiutils.service;

import org.springframework.beans.BeanUtils;

public class GeneralTools {
    public static void mergeObjectsFromTo(Object from, Object to) {
        BeanUtils.copyProperties(from, to);
    }
}
