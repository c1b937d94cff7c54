/* Host stand-in: the host's action log, over the tracking agent. */
package ctrip.base.logical.util;

import com.ctrip.ubt.mobile.UBTMobileAgent;

import java.util.Map;

public class CtripActionLogUtil {

    public static void logCode(String code) {
        logCode(code, null);
    }

    public static void logCode(String code, Map<String, ?> params) {
        UBTMobileAgent.getInstance().record("action", code, params);
    }

    public static void logPage(String page) {
        logPage(page, null);
    }

    public static void logPage(String page, Map<String, ?> params) {
        UBTMobileAgent.getInstance().record("page", page, params);
    }

    public static void logTrace(String key, Map<String, ?> data) {
        UBTMobileAgent.getInstance().record("trace", key, data);
    }

    public static void logMonitor(String key, Number value, Map<String, ?> tags) {
        java.util.HashMap<String, Object> data = new java.util.HashMap<>();
        if (tags != null) {
            data.putAll(tags);
        }
        data.put("value", value);
        UBTMobileAgent.getInstance().record("monitor", key, data);
    }
}
