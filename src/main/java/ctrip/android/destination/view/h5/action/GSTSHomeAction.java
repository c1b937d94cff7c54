/*
 * Builds a travel-record home deep link from up to five optional map entries and stores it in
 * CTStorage. It then either routes to that link or starts GSSingleHomeActivity directly. Which
 * path runs depends only on whether fromPage is non-empty.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import ctrip.android.basebusiness.db.CTStorage;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.story.GSSingleHomeActivity;
import ctrip.foundation.crouter.CTRouter;

import java.util.Map;

public class GSTSHomeAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> map) {

        StringBuilder sb = new StringBuilder();
        // Each present key adds "key=value&" with the value unencoded, so selectedTab=1 and
        // districtId=2 give "...?selectedTab=1&districtId=2&"; the link always ends in "&" or "?".
        sb.append("ctrip://wireless/home_jump_travel_record?");
        if(map.containsKey("selectedTab")){
            String selectedTab = map.get("selectedTab");
            sb.append("selectedTab=");
            sb.append(selectedTab);
            sb.append("&");
        }
        if(map.containsKey("districtId")){
            String districtId = map.get("districtId");
            sb.append("districtId=");
            sb.append(districtId);
            sb.append("&");
        }
        String fromPage="";
        if(map.containsKey("fromPage")){
            fromPage = map.get("fromPage");
            sb.append("fromPage=");
            sb.append(fromPage);
            sb.append("&");
        }
        if(map.containsKey("activityType")){
            String activityType = map.get("activityType");
            sb.append("activityType=");
            sb.append(activityType);
            sb.append("&");
        }
        if(map.containsKey("tabCode")){
            String tabCode = map.get("tabCode");
            sb.append("tabCode=");
            sb.append(tabCode);
            sb.append("&");
        }
        String url = sb.toString();
        // Saved before either branch. The GSSingleHomeActivity intent carries no extras, so on
        // that path the stored string is the only copy of the parameters.
        CTStorage.getInstance().set("tripshoot","home_url_params",url, 10L);
        if(TextUtils.isEmpty(fromPage)){
            CTRouter.openUri(activity, url,null);
        }else{
            activity.startActivity(new Intent(activity, GSSingleHomeActivity.class));
        }
    }
}
