/*
 * Opens the schedule map for a package day, choosing the Google or Baidu map screen from the
 * overseas flag and the configured map type. doAction parses the route params into fields, and
 * callMap packs them into a Bundle sent over the Bus.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.os.Bundle;

import ctrip.android.bus.Bus;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.util.GSMapConfig;

import java.util.Map;

/**
 * 打开地图页
 */

public class ToPackagesEditMapAction implements ActionHolder {
    private int packageId = 0;
    private int isOverseas = -1;    //海内外标志位
    private int dayIndex = 0;
    private String recommendType = "";
    private Activity fromActivity;

    private static final int MAP_TYPE_SCHEME = 0;

    @Override
    public void doAction(Activity activity, Map<String, String> params) {
        fromActivity = activity;
        if (fromActivity == null) {
            return;
        }
        try {
            // One try block covers all four reads: a missing or non-numeric packageId throws first
            // and leaves the other fields at their previous values, and the map still opens.
            packageId = Integer.valueOf(params.get("packageId"));
            isOverseas = params.containsKey("isOverseas") ? Integer.valueOf(params.get("isOverseas")) : 0;
            dayIndex = params.containsKey("dayIndex") ? Integer.valueOf(params.get("dayIndex")) : 0;
            recommendType = params.get("recommandType");
        }catch (Exception e){
            e.printStackTrace();
        }
        boolean bIsOverseas = isOverseas == 1;
        int backMapType = GSMapConfig.getMapType(bIsOverseas);
        // Type 0 follows the overseas flag, 1 forces Baidu, 2 forces Google, and any other value
        // throws; for example, isOverseas=1 with type 1 still opens the Baidu screen.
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
        bundle.putInt("dayIndex", dayIndex);
        bundle.putString("recommendType", recommendType);
        bundle.putInt("scheduleGoogleMapType", 0);
        if (overSea) {
            Bus.callData(fromActivity, "destinationschedule/call_schedule_plan_google_map", new Object[]{bundle});
        } else {
            Bus.callData(fromActivity, "destinationschedule/call_schedule_plan_baidu_map", new Object[]{bundle});
        }
    }
}
