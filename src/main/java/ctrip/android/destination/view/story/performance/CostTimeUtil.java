/*
 * Call getCurrentTimeMills before the work and pass its value to printCostTime after it.
 */
package ctrip.android.destination.view.story.performance;

import android.os.SystemClock;

import ctrip.android.destination.library.utils.GSLogUtil;

/**
 * Times a piece of work for the debug log.
 */
public class CostTimeUtil {
    private static final String TAG = "gs_cost_time";

    public static long getCurrentTimeMills() {
        // elapsedRealtime counts milliseconds since boot, so start must come from here, not
        // System.currentTimeMillis. For example, a start of 1000 and a reading of 1250 log "x cost
        // 250ms".
        return SystemClock.elapsedRealtime();
    }

    /** Logs how long the work named by what took since start. */
    public static void printCostTime(long start, String what) {
        GSLogUtil.d(TAG, what + " cost " + (getCurrentTimeMills() - start) + "ms");
    }
}
