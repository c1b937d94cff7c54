/*
 * Reads the wrong image ids and POI id from an H5 action's parameters and opens the POI image
 * correction screen with them.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.errorcheck.ECPoiImagesFragment;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

public class ECPictureCorrectAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> params) {
        String wrongImageIds = "";
        int globalPoiId = 0;
        // A missing key leaves the empty string.
        if (params.containsKey("wrongImageIds"))
            wrongImageIds = params.get("wrongImageIds");

        if (params.containsKey("globalPoiId")) {
            try {
                // A value that is not an integer, such as "abc", is ignored and globalPoiId stays
                // 0.
                globalPoiId = Integer.parseInt(params.get("globalPoiId"));
            } catch (Exception e) {
            }
        }
        ECPoiImagesFragment.goTo(activity, globalPoiId, wrongImageIds);
    }
}
