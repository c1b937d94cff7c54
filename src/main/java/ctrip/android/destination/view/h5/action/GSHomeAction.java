/*
 * Runs CityModelHelper.updateHighQuality for the activity, then opens GSHomeFragmentV2 in the
 * generic fragment host with no arguments. The link's parameters are not read.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.gshome.GSHomeFragmentV2;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.support.CityModelHelper;

import java.util.Map;

/**
 * <p/>
 * gshome
 */
public class GSHomeAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> queryMap) {
        // 默认跳V2
        CityModelHelper.updateHighQuality(activity);

        // Passing null as the third argument gives the fragment no arguments.
        GSGenericFragmentActivity.launchWithDefaults(activity, GSHomeFragmentV2.class, null);
    }
}
