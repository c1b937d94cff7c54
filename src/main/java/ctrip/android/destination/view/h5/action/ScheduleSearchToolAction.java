/*
 * Opens the itinerary demand page through Bus with an empty Bundle and ignores the parameters. A
 * failure is printed and nothing else happens.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.os.Bundle;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.business.bus.Bus;

import java.util.Map;

/**
 * 打开目的地行程需求页
 */
public class ScheduleSearchToolAction implements ActionHolder {

    @Override
    public void doAction(Activity context, Map<String, String> param) {
        try {
            Bundle bundle = new Bundle();
            Bus.callData(context, "destinationschedule/ScheduleDemandFragment", new Object[]{bundle});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
