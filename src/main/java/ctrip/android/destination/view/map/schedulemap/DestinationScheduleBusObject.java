package ctrip.android.destination.view.map.schedulemap;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import ctrip.android.bus.BusObject;
import ctrip.android.destination.view.map.googlemap.SchemeGlobalMapActivity;

/**
 * The "destinationschedule" bus: opens a plan's schedule maps from the bundle the map actions pass
 * (packageId, dayIndex, recommendType, scheduleGoogleMapType). Other actions of the schedule
 * bundle are not in this module and answer null.
 */
public class DestinationScheduleBusObject extends BusObject {

    public DestinationScheduleBusObject(String host) {
        super(host);
    }

    @Override
    public Object doDataJob(Context context, String action, Object... params) {
        Bundle bundle = params != null && params.length > 0 && params[0] instanceof Bundle ? (Bundle) params[0] : new Bundle();
        int planId = bundle.getInt("packageId");
        String name = action.substring(action.indexOf('/') + 1);
        if ("call_schedule_plan_baidu_map".equalsIgnoreCase(name)) {
            ScheduleBaiduMapActivity.start(context, planId, bundle.getInt("dayIndex"), bundle.getString("recommendType"));
        } else if ("call_schedule_plan_edit_baidu_map".equalsIgnoreCase(name) && context instanceof Activity) {
            ScheduleEditBaiduMapActivity.launch((Activity) context, planId);
        } else if ("call_schedule_plan_google_map".equalsIgnoreCase(name) && context instanceof Activity) {
            SchemeGlobalMapActivity.start((Activity) context, planId, bundle.getInt("scheduleGoogleMapType"),
                    bundle.getInt("dayIndex"), bundle.getString("recommendType"), null);
        }
        return null;
    }

    @Override
    public Object doURLJob(Context context, String url) {
        return null;
    }

    @Override
    public void doAsyncDataJob(Context context, String action, AsyncCallResultListener listener, Object... params) {
    }

    @Override
    public void doAsyncURLJob(Context context, String url, AsyncCallResultListener listener) {
    }
}
