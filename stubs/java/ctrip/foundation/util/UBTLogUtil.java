/* Host stand-in: the host framework's developer trace, over the tracking agent. */
package ctrip.foundation.util;

import com.ctrip.ubt.mobile.UBTMobileAgent;

import java.util.Map;

public class UBTLogUtil {

    public static void logDevTrace(String key, Map<String, ?> data) {
        UBTMobileAgent.getInstance().record("devtrace", key, data);
    }
}
