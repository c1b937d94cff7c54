/*
 * Routes the schedule bus actions to the plan map screens. The part of the action after the first
 * '/' picks the screen, and the Bundle in params[0] supplies the plan and the day. The Baidu view
 * starts at once from any Context, and the edit view needs an Activity. The Google view also needs
 * an Activity, first loads the plan's places through GetMapInfoPresenterCompl, and starts only
 * when that load succeeds.
 */
package ctrip.android.destination.view.map.schedulemap;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import ctrip.android.bus.BusObject;
import ctrip.android.destination.business.districtEx.GetSchedulePoiInfoForScheduleMapResponse;
import ctrip.android.destination.view.map.googlemap.SchemeGlobalMapActivity;
import ctrip.android.destination.view.map.schedulemap.presenter.GetMapInfoPresenterCompl;
import ctrip.android.destination.view.support.ICallBack;
import ctrip.business.viewmodel.ResponseModel;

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
    public Object doDataJob(final Context context, String action, Object... params) {
        // Without a Bundle as the first parameter an empty one is used, so every getInt reads 0
        // and every getString reads null.
        final Bundle bundle = params != null && params.length > 0 && params[0] instanceof Bundle ? (Bundle) params[0] : new Bundle();
        final int planId = bundle.getInt("packageId");
        // For example, "destinationschedule/call_schedule_plan_google_map" gives
        // "call_schedule_plan_google_map"; with no '/', indexOf gives -1 and the whole action is
        // matched.
        String name = action.substring(action.indexOf('/') + 1);
        // Names compare ignoring case; the edit and Google branches also require an Activity, and
        // with any other Context nothing opens.
        if ("call_schedule_plan_baidu_map".equalsIgnoreCase(name)) {
            ScheduleBaiduMapActivity.start(context, planId, bundle.getInt("dayIndex"), bundle.getString("recommendType"));
        } else if ("call_schedule_plan_edit_baidu_map".equalsIgnoreCase(name) && context instanceof Activity) {
            ScheduleEditBaiduMapActivity.launch((Activity) context, planId);
        } else if ("call_schedule_plan_google_map".equalsIgnoreCase(name) && context instanceof Activity) {
            // The web map draws the plan it is handed: its places are fetched first.
            final int type = bundle.getInt("scheduleGoogleMapType");
            new GetMapInfoPresenterCompl(context, new ICallBack<ResponseModel, GetSchedulePoiInfoForScheduleMapResponse>() {
                @Override
                public void success(ResponseModel tag, GetSchedulePoiInfoForScheduleMapResponse plan) {
                    // The context, bundle, plan id and type are captured as finals, so this
                    // callback can use them when the reply arrives later.
                    SchemeGlobalMapActivity.start((Activity) context, planId, type,
                            bundle.getInt("dayIndex"), bundle.getString("recommendType"), plan);
                }

                // A failed load opens no map and reports nothing.
                @Override
                public void fail(ResponseModel tag) {
                }
            }, null).loadSchedulePois(planId, type);
        }
        // Every action answers null, whether or not a map opened; the URL and async entry points
        // below do nothing.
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
