/* Host stand-in: the host's H5 opener as the older framework package names it; the same opener. */
package ctrip.android.activity.manager;

import android.app.Activity;
import android.content.Context;

public class CtripH5Manager {

    public static void openUrl(Context context, String url, String title) {
        ctrip.android.view.h5.CtripH5Manager.openUrl(context, url, title);
    }

    public static void goToH5AdvContainer(Context context, String url, String title, String orientation,
            boolean hideNavBar) {
        ctrip.android.view.h5.CtripH5Manager.goToH5AdvContainer(context, url, title, orientation, hideNavBar);
    }

    public static void goToLocalHybridPage(Context context, String path, String title) {
        ctrip.android.view.h5.CtripH5Manager.goToLocalHybridPage(context, path, title);
    }

    public static void notifyHTML5(Activity activity) {
        ctrip.android.view.h5.CtripH5Manager.notifyHTML5(activity);
    }
}
