/*
 * Forwards the map page's JavaScript console messages, with their line numbers, to the app error
 * log under the HTML5 tag.
 */
package ctrip.android.destination.view.poi.list.map;

import android.webkit.WebChromeClient;

import ctrip.foundation.util.LogUtil;

class PoiListOverseaMapActivity$2 extends WebChromeClient {

	final PoiListOverseaMapActivity activity;
	
	PoiListOverseaMapActivity$2(final PoiListOverseaMapActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConsoleMessage(String message, int lineNumber, String sourceID) {
		LogUtil.e("HTML5", "#" + lineNumber + "#:" + message);
	}
}
