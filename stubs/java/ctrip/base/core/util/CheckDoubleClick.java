/* Host stand-in: the host framework's guard against a second tap in quick succession. */
package ctrip.base.core.util;

import android.os.SystemClock;

import ctrip.foundation.FoundationContextHolder;

public class CheckDoubleClick {
    private static final long INTERVAL = 500;
    private static long lastClick;
    private static Object lastRun;

    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        // A tap of another run of the app (another application context), or a clock that went
        // back, makes no quick second tap.
        Object run = FoundationContextHolder.context;
        boolean fast = lastClick != 0 && run == lastRun && now >= lastClick && now - lastClick < INTERVAL;
        lastClick = now;
        lastRun = run;
        return fast;
    }
}
