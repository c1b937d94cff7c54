/*
 * Wraps a click listener and forwards a click only when more than threshold nanoseconds have
 * passed since the last forwarded click ended. The default is 1,000,000,000 ns, which is one
 * second. Blocked clicks are dropped.
 */
package ctrip.android.destination.view.story.v2.helper;

import android.view.View;

public class ClickProxy implements View.OnClickListener {
    private final View.OnClickListener origin;
    private static final long DEFAULT_THRESHOLD = 1_000_000_000;
    private long threshold =  DEFAULT_THRESHOLD;

    private long lastClick = 0;

    public ClickProxy(View.OnClickListener origin, long threshold) {
        this.origin = origin;
        this.threshold = threshold;
    }

    public ClickProxy(View.OnClickListener origin) {
        this(origin, DEFAULT_THRESHOLD);
    }

    @Override
    public void onClick(View v) {
        if ((System.nanoTime() - lastClick) > threshold) {
            origin.onClick(v);
            lastClick = System.nanoTime();
        }

    }
}
