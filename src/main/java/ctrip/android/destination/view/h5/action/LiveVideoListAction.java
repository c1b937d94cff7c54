/*
 * Opens the video list through the Bus route livestreammain/startVideoList; the params map is
 * ignored.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.bus.Bus;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

public class LiveVideoListAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> params) {
        Bus.callData(activity, "livestreammain/startVideoList");
    }
}
