/*
 * Opens the formatted H5 home page; it never reads the parameters.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

/**
 * 我的
 */
public class MyGSHomeAction implements ActionHolder {

	@Override
	public void doAction(Activity activity, Map<String, String> params) {
		GSH5Util.openFormattedUrl(activity, "", GSH5Url.MY_HOME_URL);

	}

}
