/* Host stand-in: the host framework's guard against a second tap in quick succession. */
package ctrip.base.core.util;

import android.os.SystemClock;

public class CheckDoubleClick {
    private static final long INTERVAL = 500;
    private static long lastClick;

    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        // A clock that went back (another run of the app's clock) makes no quick second tap.
        boolean fast = lastClick != 0 && now >= lastClick && now - lastClick < INTERVAL;
        lastClick = now;
        return fast;
    }
}
