/*
 * On a long press, flags the shared drag listener as dragging and, if it holds a drag view, passes
 * that view and the event to onDragStart.
 */
package ctrip.android.destination.view.widget;

import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;

class LongPressListener extends GestureDetector.SimpleOnGestureListener {
	final IteDragListener dragListener;

	LongPressListener(IteDragListener listener) {
		dragListener = listener;
	}

	public void onLongPress(MotionEvent event) {
		super.onLongPress(event);
		dragListener.dragging = true;
		if (dragListener.dragView != null) {
			// Dimming to 0.7 alpha happens only on API 14 and up; the drag still starts on older
			// versions.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2)
				dragListener.dragView.setAlpha(0.7F);
			dragListener.onDragStart(dragListener.dragView, event);
		}
	}
}
