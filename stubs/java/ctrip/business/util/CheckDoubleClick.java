/* Host stand-in: the host's business-layer name for its quick-second-tap guard (the same guard as ctrip.base.core.util.CheckDoubleClick). */
package ctrip.business.util;

public class CheckDoubleClick {
    public static boolean isFastDoubleClick() {
        return ctrip.base.core.util.CheckDoubleClick.isFastDoubleClick();
    }
}
