/*
 * Android Handler that holds its target only through a WeakReference, so the handler alone does
 * not keep that object reachable.
 */
package ctrip.android.destination.view.util.handler;

import android.os.Handler;

import java.lang.ref.WeakReference;

public class GSHandler  extends Handler{

    private WeakReference<Object> target;

    public GSHandler(Object target) {
        this.target = new WeakReference<Object>(target);
    }

    /**
     * Returns null once the target is no longer strongly reachable and has been collected.
     */
    public Object getTarget() {
        return target.get();
    }
}
