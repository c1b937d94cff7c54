/* Host stand-in: the host framework's list copy for beans' clone(). */
package ctrip.business.util;

import java.util.ArrayList;
import java.util.List;

import ctrip.business.CtripBusinessBean;

public class BusinessListUtil {
    /** A new list holding a clone of each bean (other items are kept as they are); null stays null. */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> cloneList(List<T> list) {
        if (list == null) {
            return null;
        }
        ArrayList<T> copy = new ArrayList<>(list.size());
        for (T item : list) {
            copy.add(item instanceof CtripBusinessBean ? (T) ((CtripBusinessBean) item).clone() : item);
        }
        return copy;
    }
}
