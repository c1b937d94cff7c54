/*
 * Opens the map navigation dialog from a start point to a destination, both taken from the
 * parameters.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.base.core.util.MapNavigationUtil;

import java.util.Map;

/**
 * 地图导航
 */
public class MapAction implements ActionHolder {

	@Override
	public void doAction(Activity activity,  Map<String, String> params) {
		
        // Each destination coordinate is stored twice, under the plain and the _google keys, with
        // the same raw value.
        Bundle destObject = new Bundle();
        destObject.putString("mGeoLatStr", params.get("terminalLat"));
		destObject.putString("mGeoLongStr", params.get("terminalLon"));
        destObject.putString("mGeoLatStr_google", params.get("terminalLat"));
        destObject.putString("mGeoLongStr_google", params.get("terminalLon"));
        // The start point is passed longitude first, then latitude; only the two names are
        // URL-decoded, not the coordinates.
        MapNavigationUtil.getInstance(activity).popMapNavigationDialog(params.get("startLon"), 
        		params.get("startLat"), 
        		Uri.decode(params.get("startName")), 
        		destObject, 
        		Uri.decode(params.get("terminalName")));
	}	
}
