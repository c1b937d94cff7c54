/*
 * Opens the travel-shot screen over the Bus with no arguments, ignoring the route params.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.bus.Bus;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

public class ToTravelShotAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        Bus.callData(activity,"destination_story/travelShot");
    }
}
