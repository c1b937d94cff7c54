/*
 * Opens the light strategy fragment for a district through the Bus router. The overloads chain
 * downward, each filling the next missing argument with a default (0 for the page ids, an empty
 * keyword). The last overload checks the district and packs every argument into a Bundle under
 * fixed keys.
 */
package ctrip.android.destination.view.entry;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import ctrip.android.destination.view.support.Checker;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.bus.Bus;

import java.util.ArrayList;

public class GSStrategyLightEntry {

    public static void goTo(Activity activity, int districtId)
    {
        goTo(activity, districtId, 0);
    }

    public static void goTo(Activity activity, int districtId, int twoLevelPageId)
    {
        goTo(activity, districtId, twoLevelPageId, 0);
    }

    public static void goTo(Activity activity, int districtId, int twoLevelPageId, int threeLevelChildrenId)
    {
        goTo(activity, districtId, twoLevelPageId, threeLevelChildrenId, "");
    }

    public static void goTo(Activity activity, int districtId, int twoLevelPageId, int threeLevelChildrenId, String keyword)
    {
        // When no keyword is given, a null list is passed rather than an empty one, so the
        // Bundle's keywords entry stays null; e.g. goTo(a, 12, 0, 0, "") leaves keywords null.
        ArrayList<String> keywords = null;

        if(!TextUtils.isEmpty(keyword))
        {
            keywords = new ArrayList<>();
            keywords.add(keyword);
        }

        goTo(activity, districtId, twoLevelPageId, threeLevelChildrenId, keywords);
    }

    public static void goTo(Activity activity, int districtId, int twoLevelPageId, int threeLevelChildrenId, ArrayList<String> keywords)
    {
        // A district id of zero or below, or a true result from Checker.needBreak, stops with a
        // parameter-error toast and no navigation.
        if(districtId<=0||Checker.needBreak(activity)){
            CommonUtil.showToast("参数错误");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("districtId", districtId);
        bundle.putInt("twoLevelPageId", twoLevelPageId);
        bundle.putInt("threeLevelChildrenId", threeLevelChildrenId);
        bundle.putStringArrayList("keywords", keywords);
        // The Bundle is passed as the single element of the Object array sent to the route string.
        Bus.callData(activity, "destinationstrategy/GSStrategyLightFragment",new Object[]{bundle});
    }
}
