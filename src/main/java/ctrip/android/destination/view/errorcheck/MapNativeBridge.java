/*
 * Bridges the map page and ECPoiMapFragment. Both calls touch only the fragment's shared
 * locationModel: on load they read it to centre the map, and on each move they write the map's
 * centre back into it.
 */
package ctrip.android.destination.view.errorcheck;

import android.webkit.JavascriptInterface;

import ctrip.android.destination.view.support.Checker;

/**
 * What the correction map page (third_res_destination/GSGoogleMapLocation.html) calls as
 * "mapNative": once loaded it asks for the POI's position to be shown; each time the map is moved
 * it reports its new centre, which becomes the position the correction sends. The page calls on
 * its own thread, so the work is handed to the main thread.
 */
public class MapNativeBridge {
	private final ECPoiMapFragment fragment;

	public MapNativeBridge(ECPoiMapFragment fragment) {
		this.fragment = fragment;
	}

	@JavascriptInterface
	public void onMapLoaded() {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				// Centres the map on whatever locationModel holds when the page finishes loading.
				fragment.showLatLngAtCenter(fragment.locationModel.toLatLng());
			}
		});
	}

	@JavascriptInterface
	public void onMapCenterChanged(final double latitude, final double longitude) {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				// Both writes run together on the main thread, so fragment code reading
				// locationModel there never sees a half-updated latitude and longitude pair.
				fragment.locationModel.latitude = latitude;
				fragment.locationModel.longitude = longitude;
			}
		});
	}

	private void runOnMain(Runnable work) {
		// A call that arrives after Checker.needBreak reports the fragment unusable is dropped
		// before getActivity is reached.
		if (Checker.needBreak(fragment)) {
			return;
		}
		fragment.getActivity().runOnUiThread(work);
	}
}
