/*
 * Fires on the Timer's own thread after a drag ends and, unless the activity is finishing, posts
 * the map reload to the UI thread.
 */
package ctrip.android.destination.view.poi.list.map;

import java.util.TimerTask;

class PoiListOverseaMapActivity$1$1 extends TimerTask {

	final PoiListOverseaMapActivity$1 touchListener;
	
	PoiListOverseaMapActivity$1$1(final PoiListOverseaMapActivity$1 touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public void run() {
		if (!touchListener.activity.isFinishing()) {
			touchListener.activity.runOnUiThread(
				new PoiListOverseaMapActivity$1$1$1(this)
			);
		}
	}
}
