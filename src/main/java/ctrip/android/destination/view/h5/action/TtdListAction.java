/*
 * Opens the things-to-do H5 search page for the "keyword" parameter, passing 0 for both lat and
 * lng.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

public class TtdListAction implements ActionHolder
{

	@Override
	public void doAction(Activity activity, Map<String, String> params)
	{
		String kword = params.get("keyword");
		GSH5Util.openH5Page(activity, "", "destination/ttd/index.html#search?Key=%s&lat=%s&lng=%s", kword, 0, 0);
	}

}
