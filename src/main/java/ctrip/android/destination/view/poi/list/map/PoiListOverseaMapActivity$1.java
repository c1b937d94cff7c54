/*
 * Watches touches on the map WebView to detect drags. When a drag ends, it reschedules a single
 * delayed map reload, so quick successive drags produce one request.
 */
package ctrip.android.destination.view.poi.list.map;

import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

class PoiListOverseaMapActivity$1 implements View.OnTouchListener {

	final PoiListOverseaMapActivity activity;
	
	PoiListOverseaMapActivity$1(final PoiListOverseaMapActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (activity.topTextView.getVisibility() != View.GONE) {
				activity.topTextView.setVisibility(View.GONE);
			}
			final float dx = event.getX() - activity.downX;
			final float dy = event.getY() - activity.downY;
			final double len = Math.sqrt(dx * dx + dy * dy);
			// Movement of more than 4 pixels from the down point marks a drag; dx 3 and dy 2 give
			// about 3.6, which does not.
			if (len > 4.0d) {
				activity.moved = true;
			}
		}
		else if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.downX = event.getX();
			activity.downY = event.getY();
		}
		else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
			// In list mode a reload is always wanted; in detail mode, only when some category is
			// toggled on.
			boolean prepared = ! activity.isDetail;
			if (! prepared) {
				prepared = activity.hasAnyMenuSelected();
			}
			if (prepared && activity.moved) {
				activity.moved = false;
				if (activity.timer != null) {
					activity.timer.cancel();
					activity.timer = null;
				}
				activity.timer = new Timer();
				activity.timer.schedule(new PoiListOverseaMapActivity$1$1(this), 600);
			}
		}
        // Returning false lets the WebView still handle the touch itself.
        return false;
    }
}
