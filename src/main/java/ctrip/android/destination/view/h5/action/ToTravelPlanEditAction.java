/*
 * Opens the travel plan editor for a positive package id, sending it over Bus in a Bundle.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.os.Bundle;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.business.bus.Bus;

import java.util.Map;

/**
 * 进入编辑行程方案
 */
public class ToTravelPlanEditAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> params) {
        try {
            // A missing or non-numeric packageId throws here. The exception is only printed and
            // the editor is not opened.
            int packageId = Integer.parseInt(params.get("packageId"));

            // Zero or negative ids are silently ignored.
            if (packageId > 0) {
                Bundle args = new Bundle();
                args.putInt("KEY_ID", packageId);
                Bus.callData(activity, "destinationschedule/ScheduleEditPlanFragment", new Object[]{args});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
