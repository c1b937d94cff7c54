/*
 * Starts live broadcasting by calling the Bus route livestreammain/startLive with the activity;
 * the params map is ignored.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.bus.Bus;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

public class LiveStageAction implements ActionHolder {


    @Override
    public void doAction(Activity activity, Map<String, String> params) {

        Bus.callData(activity, "livestreammain/startLive");
    }
}
