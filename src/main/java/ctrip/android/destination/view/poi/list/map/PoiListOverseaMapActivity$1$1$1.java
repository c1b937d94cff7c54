/*
 * Runs on the UI thread after a drag pause and calls the map page's doRequest with the category
 * bit mask from buildMenuFlags.
 */
package ctrip.android.destination.view.poi.list.map;

class PoiListOverseaMapActivity$1$1$1 implements Runnable {

	final PoiListOverseaMapActivity$1$1 timerTask;
	
	PoiListOverseaMapActivity$1$1$1(final PoiListOverseaMapActivity$1$1 timerTask) {
		this.timerTask = timerTask;
	}
	
	@Override
	public void run() {
		timerTask.touchListener.activity.mapWebView.loadUrl("javascript:doRequest(" +
    			timerTask.touchListener.activity.buildMenuFlags() + ")");
	}
}
