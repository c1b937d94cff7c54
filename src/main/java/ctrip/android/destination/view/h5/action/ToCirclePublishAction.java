/*
 * Handles the circle-publish H5 route by opening a fixed router URI, without reading the params
 * map. The private helpers form a second path: a real-name check that, when it passes or is not
 * needed, reads article, topic and POI values from the map and sends them over the Bus.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import ctrip.android.bus.Bus;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.util.GsTravelShootPreferencesUtil;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.User;
import ctrip.foundation.crouter.CTRouter;

import java.util.Map;

public class ToCirclePublishAction implements ActionHolder {
    @Override
    public void doAction(final Activity activity, final Map<String, String> map) {
        CTRouter.openUri(activity,"ctrip://wireless/home_jump_travel_record",null);

    }

    /**
     * Runs the real-name check only when shouldCheckRealName asks for it, and its callback
     * continues only on result code 0. The early return keeps toCirPublish from also running
     * directly.
     */
    private void goToActivity(final Activity activity, final Map<String, String> map) {
        if(shouldCheckRealName()) {
            Bus.callData(activity, "login/checkRealName", new Object[]{new CtripLoginManager.CheckRealNameCallBack() {
                @Override
                public void onCheckResult(int i, String s) {
                    if(i != 0){
                        return;
                    }
                    toCirPublish(activity, map);
                }
            }, false, true, true});
            return;
        }
        toCirPublish(activity, map);
    }
    private void toCirPublish(Activity activity, Map<String, String> map) {
        // Each numeric field defaults to 0 when its key is absent; a present value must parse as
        // an int, or parseInt throws out of this method.
        long articleId = 0;
        if (map != null && map.containsKey("articleId")) {
            articleId = Integer.parseInt(map.get("articleId"));

        }
        long topicId = 0;

        if (map != null && map.containsKey("topicId")) {
            topicId = Integer.parseInt(map.get("topicId"));
        }

        String topicName = "";

        if (map != null && map.containsKey("topicName")) {
            topicName = map.get("topicName");
            // Text values arrive percent-encoded and are decoded with Uri.decode before sending.
            topicName = Uri.decode(topicName);
        }

        long poiId = 0;
        if (map != null && map.containsKey("poiId")) {
            poiId = Integer.parseInt(map.get("poiId"));
        }

        long poiType = 0;
        if (map != null && map.containsKey("poiType")) {
            poiType = Integer.parseInt(map.get("poiType"));
        }

        long districtId = 0;
        if (map != null && map.containsKey("districtId")) {
            districtId = Integer.parseInt(map.get("districtId"));
        }

        String poiName = "";
        if (map != null && map.containsKey("poiName")) {
            poiName = map.get("poiName");
            poiName = Uri.decode(poiName);
        }

        // The Bus receiver reads these arguments by position, so this order must be kept; poiType
        // comes last, after poiName.
        Bus.callData(activity, "destination_story/circle_publish"
                , new Object[]{articleId, topicId, topicName, poiId, districtId, poiName, poiType});
    }

    /**
     * Returns true when there is no user id, or when the preference stored under that id is
     * anything other than the string true; only a stored true skips the check.
     */
    private boolean shouldCheckRealName() {
        if(User.getUserID() == null || TextUtils.isEmpty(User.getUserID())){
            return true;
        }
        String realNameCheck = GsTravelShootPreferencesUtil.getInstance().getString(User.getUserID());
        if(realNameCheck.equals("true")){
            return false;
        }
        return true;
    }
}
