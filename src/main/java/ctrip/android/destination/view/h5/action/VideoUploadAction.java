/*
 * Forwards the from and clientChannel parameters to the video upload screen over the Bus, using
 * empty strings for missing keys.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.bus.Bus;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

public class VideoUploadAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        Bus.callData(activity, "destination_story/videoUpload", map.containsKey("from") ? map.get("from") : "",
            map.containsKey("clientChannel") ? map.get("clientChannel") : "");
    }
}
