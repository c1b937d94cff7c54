/*
 * Opens the destination home for the link's districtId and districtName through DestJumper.
 * Missing or bad values fall back to 0 and "".
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.destination.view.dest.DestJumper;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

/**
 * <p/>
 * 目的地首页
 */
public class DestMainAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> queryMap) {

        int districtId = 0;
        String districtName = "";

        // If districtId is missing or not numeric, the parse throws before districtName is read,
        // so both stay at 0 and "" and the jump still happens.
        try {
            String districtIdStr = queryMap.get("districtId");
            districtId = Integer.parseInt(districtIdStr);
            districtName = queryMap.get("districtName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The activity must be a FragmentActivity, or this cast throws ClassCastException.
        DestJumper.jump((FragmentActivity) activity, districtId, districtName, true);
    }
}
