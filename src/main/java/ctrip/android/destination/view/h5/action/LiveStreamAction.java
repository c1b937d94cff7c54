/*
 * Opens viewing of one live stream through the Bus, keyed by the liveID page parameter.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.bus.Bus;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

public class LiveStreamAction implements ActionHolder {


    @Override
    public void doAction(Activity activity, Map<String, String> params) {
        // Without liveID nothing happens; a non-numeric value makes parseInt throw.
        if (params.containsKey("liveID")) {
            int liveId = Integer.parseInt(params.get("liveID"));
            Bus.callData(activity, "livestreammain/startWatchLive", liveId);
        }
    }
}
