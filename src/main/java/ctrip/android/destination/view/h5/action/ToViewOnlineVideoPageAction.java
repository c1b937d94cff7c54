/*
 * Forwards the url param as the only argument of the destination_story/testVideo Bus call; a
 * missing key sends null.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.bus.Bus;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

public class ToViewOnlineVideoPageAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, java.util.Map<String, String> params) {
        String videoUrl = params.get("url");
        Bus.callData(activity, "destination_story/testVideo", new Object[]{videoUrl});
    }
}
