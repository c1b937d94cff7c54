/*
 * Starts playback of a recorded video through the Bus, using the playbackID and playbackType page
 * parameters, both parsed as ints.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.bus.Bus;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

public class LiveVideoAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> params) {
        // Both keys must be present or the call does nothing; a non-numeric value in either makes
        // parseInt throw.
        if (params.containsKey("playbackID") &&
                params.containsKey("playbackType")) {
            int playbackId = Integer.parseInt(params.get("playbackID"));
            int playbackType = Integer.parseInt(params.get("playbackType"));
            Bus.callData(activity, "livestreammain/startWatchVideo",
                    playbackId, playbackType);
        }
    }
}
