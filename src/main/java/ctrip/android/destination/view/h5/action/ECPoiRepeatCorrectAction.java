/*
 * Opens the duplicate POI correction screen from an H5 action, passing the POI id, POI type and
 * district id parsed from its parameters.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.errorcheck.ECPoiRepeatFragment;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

public class ECPoiRepeatCorrectAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> params) {
        int globalPoiId = 0;
        int poiType = 0;
        int districtId = 0;
        // Each key is parsed on its own: a missing or non-numeric value leaves that id at 0
        // without affecting the others. For example, poiType "x" with districtId "2" gives poiType
        // 0 and districtId 2.
        if (params.containsKey("globalPoiId")) {
            try {
                globalPoiId = Integer.parseInt(params.get("globalPoiId"));
            } catch (Exception e) {
            }
        }
        if (params.containsKey("poiType")) {
            try {
                poiType = Integer.parseInt(params.get("poiType"));
            } catch (Exception e) {
            }
        }
        if (params.containsKey("districtId")) {
            try {
                districtId = Integer.parseInt(params.get("districtId"));
            } catch (Exception e) {
            }
        }

        // Zeros reach the screen for any ids that were absent or unparsable.
        ECPoiRepeatFragment.goTo(activity, globalPoiId, poiType, districtId);
    }
}
