/*
 * Opens the travel-plan edit map, picking the Google or Baidu screen from the overseas flag and
 * the configured map type. It passes only the package id, with scheduleGoogleMapType set to 1.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.os.Bundle;

import ctrip.android.bus.Bus;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.util.GSMapConfig;

import java.util.Map;

public class ToTravelPlanEditMapAction implements ActionHolder {
    private int packageId = 0;
    private int isOverseas = -1;    //海内外标志位

    private Activity fromActivity;

    private static final int MAP_TYPE_PLAN = 1;

    @Override
    public void doAction(Activity activity, Map<String, String> params) {
        fromActivity = activity;
        if (fromActivity == null) {
            return;
        }
        try {
            // If packageId fails to parse, isOverseas keeps its old value, which is -1 on a fresh
            // instance and counts as not overseas; a missing isOverseas also leaves it at that
            // value.
            packageId = Integer.valueOf(params.get("packageId"));
            isOverseas = Integer.valueOf(params.get("isOverseas"));
        }catch (Exception e){
            e.printStackTrace();
        }
        boolean bIsOverseas = isOverseas == 1;
        int backMapType = GSMapConfig.getMapType(bIsOverseas);
        // Type 0 follows the flag, 1 forces the Baidu edit screen, 2 forces Google, and other
        // values throw.
        switch (backMapType){
            case 0:
                callMap(bIsOverseas);
                break;
            case 1:
                callMap(false);
                break;
            case 2:
                callMap(true);
                break;
            default:
                throw new IllegalStateException("Oh,shit! the mapType error...");
        }
    }

    private void callMap(boolean overSea) {
        Bundle bundle = new Bundle();
        bundle.putInt("packageId", packageId);
        bundle.putInt("scheduleGoogleMapType", 1);
        if (overSea) {
            Bus.callData(fromActivity, "destinationschedule/call_schedule_plan_google_map", new Object[]{bundle});
        } else {
            Bus.callData(fromActivity, "destinationschedule/call_schedule_plan_edit_baidu_map", new Object[]{bundle});
        }
    }
}
