/*
 * Builds a dev-trace map for a hybrid entry call and logs it under gs_hybrid_call_entrance.
 * businessCode is added only when it is non-null. URL is added only when it is a String, Integer,
 * Double or Long; any other type is dropped without notice.
 */
package ctrip.android.destination.view.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点上报工具
 */
public class GSTraceUtil {
    public static void traceScheme(String from, String businessCode, Object URL) {
        Map<String, Object> map = new HashMap<>();
        map.put("from", from);
        if (businessCode != null) {
            map.put("businessCode", businessCode);
        }
        try {
            if (URL != null && (URL instanceof String || URL instanceof Integer || URL instanceof Double || URL instanceof Long)) {
                map.put("URL", URL);
            }
        } catch (Exception e) {
        }
        TraceUtil.logDevTrace("gs_hybrid_call_entrance", map);
    }
}
