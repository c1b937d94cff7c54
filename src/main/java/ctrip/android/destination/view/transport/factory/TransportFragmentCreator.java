/*
 * Two ways to show a transport detail page: createFragment returns a DetailFragment with the
 * JumperModel under KEY_MODEL, and startDetailActivity, also reached through open, puts the same
 * key in a bundle and launches DetailFragment in a generic fragment activity.
 */
package ctrip.android.destination.view.transport.factory;

import android.app.Activity;
import android.os.Bundle;

import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.transport.model.JumperModel;
import ctrip.android.destination.view.transport.util.TransportType;

public class TransportFragmentCreator {
	public static DetailFragment createFragment(JumperModel model){
		DetailFragment fragment = new DetailFragment();
		Bundle args = new Bundle();
		args.putSerializable("KEY_MODEL", model);
		fragment.setArguments(args);
		return fragment;
	}

	public static void startDetailActivity(Activity activity,JumperModel model) {
		// resource type 12 is shown as an airport
		if (model.resourcetype==12) {
			// The model is changed in place, so the caller's object also carries the new type.
			model.resourcetype=TransportType.AIRPORT.resourceType;
		}

		Bundle args = new Bundle();
		args.putSerializable("KEY_MODEL", model);

		GSGenericFragmentActivity.launchWithDefaults(activity,DetailFragment.class,args);
	}

	/** The name the H5 route ("toTtdInfo" with a transport type) uses for startDetailActivity. */
	public static void open(Activity activity, JumperModel model) {
		startDetailActivity(activity, model);
	}
}
