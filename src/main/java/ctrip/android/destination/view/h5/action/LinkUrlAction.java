/*
 * Opens the URL given in the parameters through GSH5Util, with an empty title argument.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

/**
 * 打开H5链接
 */
public class LinkUrlAction implements ActionHolder {

	@Override
	public void doAction(Activity activity, Map<String, String> params) {
		// The key check only skips absent keys; a key mapped to null still reaches openUrl.
		if (params.containsKey("url")) {
			GSH5Util.openUrl(activity, params.get("url"), "");
		}
	}
}
