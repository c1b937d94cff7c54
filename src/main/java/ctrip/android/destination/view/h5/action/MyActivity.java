/*
 * Opens the activity index page, passing the clientAuth parameter, or an empty string when it is
 * missing.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.gshome.mygs.GSMyActivityIndexFragment;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

public class MyActivity implements ActionHolder{

	@Override
	public void doAction(Activity activity, Map<String, String> params) {
		String auth=params.get("clientAuth");
		GSMyActivityIndexFragment.start(activity,auth==null?"":auth);
		
	}

}
