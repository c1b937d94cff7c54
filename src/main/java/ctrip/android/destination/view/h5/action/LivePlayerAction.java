/*
 * Calls the livestreammain/startPlayer bus route, passing from, pagecode, watermark and url from
 * extras in that order; missing keys become null arguments.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.bus.Bus;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

public class LivePlayerAction implements ActionHolder {
    @Override
    public void doAction(Activity source, Map<String, String> extras) {
        Bus.callData(source, "livestreammain/startPlayer", new Object[]{(String) extras.get("from"), (String) extras.get("pagecode"), (String) extras.get("watermark"), (String) extras.get("url")});
    }
}
