/*
 * Opens the destination story paipai map over the Bus with no arguments; the route params are
 * ignored.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.bus.Bus;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

public class ToPaiPaiMapAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        Bus.callData(activity, "destination_story/paipaimap");
    }
}
