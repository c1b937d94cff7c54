/*
 * Opens TopCityListFragment in the generic fragment host with arguments built from the link's
 * districtId and districtName.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.dest.TopCityListFragment;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

/**
 * <p/>
 * 热门目的地
 */
public class HotCityListAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> queryMap) {
        int districtId = 0;
        String districtName = "";

        // A missing or non-numeric districtId throws before districtName is read, so the list
        // opens with 0 and "".
        try {
            String districtIdStr = queryMap.get("districtId");
            districtId = Integer.parseInt(districtIdStr);
            districtName = queryMap.get("districtName");
        } catch (Exception e) {
            e.printStackTrace();
        }

        GSGenericFragmentActivity.launchWithDefaults(activity, TopCityListFragment.class, TopCityListFragment.newArguments(districtId, districtName));
    }
}
