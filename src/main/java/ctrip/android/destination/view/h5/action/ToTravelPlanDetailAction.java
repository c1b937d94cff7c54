/*
 * Opens a travel plan's detail by sending its package id and share URL over Bus. Both values are
 * read from the web-page parameters.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.business.bus.Bus;
import ctrip.foundation.util.StringUtil;

import java.util.Map;

/**
 * 行程方案详情
 */
public class ToTravelPlanDetailAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> params) {
        // The call is skipped when there is no activity or it is already finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        try {
            int packageId = 0;
            if (params.containsKey("packageId")) {
                packageId = StringUtil.toInt(params.get("packageId"), 0);
            }

            String shareUrl ="";
            if (params.containsKey("shareUrl")) {
                shareUrl = params.get("shareUrl");
            }

            // Arguments are positional: packageId first (0 when missing or non-numeric), then
            // shareUrl ("" when absent).
            Bus.callData(activity, "destinationschedule/travelPlanList", new Object[]{packageId, shareUrl});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
