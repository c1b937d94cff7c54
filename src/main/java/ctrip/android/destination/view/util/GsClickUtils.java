/*
 * Debounces clicks per call site. isFastDoubleClick keys a timestamp map by the caller's file name
 * and line number, and returns true when the same site calls again within 500 ms.
 */
package ctrip.android.destination.view.util;

import java.util.HashMap;
import java.util.Map;

public class GsClickUtils {
    private static Map<String, Long> records = new HashMap<>();
    private static final long MIN_DOUBLE_CLICK_INTERVAL = 500;

    /**
     * 快速双击
     */
    public static boolean isFastDoubleClick() {
        if (records.size() > 20) {
            records.clear();
        }
        // Index 1 is the direct caller of this method, so each call site gets its own timer.
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        String key = stackTraceElement.getFileName() + stackTraceElement.getLineNumber();
        Long lastOne = records.get(key);
        if (lastOne == null) {
            lastOne = 0l;
        }
        long now = System.currentTimeMillis();
        long durationMillis = now - lastOne;
        // Trace: last call at 1000 and now 1300 gives 300, so the method returns true and the
        // stored time stays 1000. A first call compares against 0 and is recorded. The map is
        // cleared once it holds more than 20 sites.
        if (0 < durationMillis && durationMillis < MIN_DOUBLE_CLICK_INTERVAL) {
            return true;
        }
        records.put(key, now);
        return false;
    }
}
