/*
 * Shows the floating red packet view through GsCouponUtil when activity, map and a pageId entry
 * are all present; otherwise it shows an incorrect-parameters toast.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.widget.Toast;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.widget.GsCouponUtil;

import java.util.Map;

public class ShowRedPacketViewAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        int districtId = 0;
        if (activity != null && map != null && map.containsKey("pageId")) {
            try {
                // Falls back to 0 when districtId is missing or not an integer, and the view still
                // opens.
                districtId = Integer.parseInt(map.get("districtId"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            String scene = "";
            // A scene entry selects the overload that also takes the scene.
            if (map.containsKey("scene")) {
                scene = map.get("scene");

                GsCouponUtil.showRedpSuspend(activity, map.get("pageId"), districtId, scene);
            } else {
                GsCouponUtil.showRedpSuspend(activity, map.get("pageId"), districtId);
            }
        } else {
            Toast.makeText(activity, "传入参数有误", Toast.LENGTH_SHORT).show();
        }

    }
}
