/*
 * Static guards used before acting for a screen. needBreak tells whether a screen or its objects
 * are gone, and the other two ask the host's double-click check and network state.
 */
package ctrip.android.destination.view.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import ctrip.base.core.util.CheckDoubleClick;
import ctrip.foundation.util.NetworkStateUtil;

/**
 * The guards that screens put in front of a launch or a late callback.
 */
public class Checker {

    /**
     * True when any of the given objects can no longer be used: a null, an activity that is
     * finishing or destroyed, or a fragment that is not added to a live activity. Results that
     * arrive after the screen is gone are dropped on this check, and nothing is launched from it.
     */
    public static boolean needBreak(Object... objects) {
        // A null array, as from needBreak((Object[]) null), counts as unusable. No arguments at
        // all give an empty array and so false.
        if (objects == null) {
            return true;
        }
        for (Object object : objects) {
            if (object == null) {
                return true;
            }
            // A fragment counts as gone when it is not added, is detached, or its activity is
            // finishing or destroyed.
            if (object instanceof Fragment) {
                Fragment fragment = (Fragment) object;
                if (!fragment.isAdded() || fragment.isDetached() || isGone(fragment.getActivity())) {
                    return true;
                }
            } else if (object instanceof Context && isGone(findActivity((Context) object))) {
                return true;
            }
        }
        return false;
    }

    /** A second tap within the host's double-click interval. */
    public static boolean isFastDoubleClick() {
        return CheckDoubleClick.isFastDoubleClick();
    }

    public static boolean isOffline() {
        return !NetworkStateUtil.checkNetworkState();
    }

    private static Activity findActivity(Context context) {
        // Unwraps wrappers, such as a themed context, until an activity appears. A context that is
        // not a wrapper ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A context that is no activity (the application) never counts as gone. */
    private static boolean isGone(Activity activity) {
        return activity != null && (activity.isFinishing() || activity.isDestroyed());
    }
}
