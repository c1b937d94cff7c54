/*
 * Opens the comment list page, passing the clientAuth parameter, or an empty string when it is
 * missing.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.gshome.mygs.MyCommetListFragment;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

/**
 * 我的点评action
 */
public class MyComment implements ActionHolder{

	@Override
	public void doAction(Activity activity, Map<String, String> params) {
		String auth=params.get("clientAuth");
		MyCommetListFragment.start(activity,auth==null?"":auth);
	}

}
