/*
 * Opens the live-stream home through the Bus, passing the districtId page parameter as an int.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.bus.Bus;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

public class LiveHomeAction implements ActionHolder {


    @Override
    public void doAction(Activity activity, Map<String, String> params) {
        // Defaults to 0 when the page sends no districtId; a non-numeric value makes parseInt
        // throw.
        int districtId = 0;
        if (params.containsKey("districtId")) {
            districtId = Integer.parseInt(params.get("districtId"));
        }
        Bus.callData(activity, "livestreammain/home_action", districtId);
    }
}
