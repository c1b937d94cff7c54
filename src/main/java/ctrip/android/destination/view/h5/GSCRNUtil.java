/*
 * Opens the given URL through CTRouter.openUri, passing the activity and params on unchanged.
 */
package ctrip.android.destination.view.h5;

import android.app.Activity;

import ctrip.foundation.crouter.CTRouter;

public class GSCRNUtil {

    public static void openCRNUrl(Activity activity, String url, String params){
        CTRouter.openUri(activity, url, params);
    }
}
