/*
 * One last-tap time is shared by all callers, so taps on different views count against each other.
 */
package ctrip.android.destination.view.gshome.mvp.util;

import android.os.SystemClock;

/** Tells a second tap that follows the last one within a given time. */
public class ClickChecker {
    private static long lastClickTime;

    public static synchronized boolean isFastDoubleClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        // A first call is never fast. With interval 500, calls at 1000 and 1300 ms make the second
        // one fast.
        boolean fast = lastClickTime != 0 && now - lastClickTime < interval;
        lastClickTime = now;
        return fast;
    }
}
