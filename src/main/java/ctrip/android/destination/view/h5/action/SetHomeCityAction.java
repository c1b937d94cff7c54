/*
 * Opens the local city list with fixed flags false and true; it never reads the parameters.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.citylist.GSLocalCityListFragment;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

/**
 * 打开城市列表
 */
public class SetHomeCityAction implements ActionHolder {

	@Override
	public void doAction(Activity activity, Map<String, String> params) {
		GSLocalCityListFragment.start(activity, false,true);
	}

}
