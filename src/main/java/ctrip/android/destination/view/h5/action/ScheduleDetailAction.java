/*
 * Opens the itinerary detail page through Bus with a Bundle holding the URL-decoded "name" and the
 * integer "packageId". A missing key or a non-integer id throws, the catch ignores it, and nothing
 * opens.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.os.Bundle;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.business.bus.Bus;

import java.net.URLDecoder;
import java.util.Map;

/**
 * 目的地行程详情页
 */
public class ScheduleDetailAction implements ActionHolder {

    @Override
    public void doAction(Activity context, Map<String, String> param) {
        try {
            String name = URLDecoder.decode(param.get("name"), "UTF-8");
            int packageId = Integer.parseInt(param.get("packageId"));

            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putInt("packageId", packageId);
            Bus.callData(context, "destinationschedule/scheduleDetail", new Object[]{bundle});

        } catch (Exception e) {

        }

    }

}
