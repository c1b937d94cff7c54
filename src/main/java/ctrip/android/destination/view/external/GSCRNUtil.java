/*
 * Static helper that opens a URL with a parameter string for the given activity through
 * CtripH5Manager.openUrl.
 */
package ctrip.android.destination.view.external;

import android.app.Activity;

import ctrip.android.activity.manager.CtripH5Manager;

public class GSCRNUtil {
    public static void openCRNUrl(Activity activity, String url, String param) {
        CtripH5Manager.openUrl(activity, url, param);
    }
}
