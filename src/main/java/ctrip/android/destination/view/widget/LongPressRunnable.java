package ctrip.android.destination.view.widget;

import android.view.View;

/**
 * Performs a long press on the child under the touch, if the window focus is
 * still stable and the data has not changed.
 */
class LongPressRunnable extends WindowFocusTracker implements
        Runnable {
    final HorizontalListView listView3;

    LongPressRunnable(final HorizontalListView listView) {
        super(listView);
        this.listView3 = listView;
    }

    @Override
    public void run() {
        // motionPosition is an adapter position. Subtracting firstPosition gives the child index,
        // which is null once that item is off screen.
        final int index = listView3.motionPosition;
        final View child = listView3.getChildAt(index - listView3.firstPosition);
        if (child != null) {
            final long id = listView3.adapter.getItemId(listView3.motionPosition);
            boolean handled = false;
            if (hasStableWindowFocus()
                    && listView3.dataChanged == false) {
                handled = listView3.performLongPress(child, index,
                        id);
            }
            // Only a handled long press clears the pressed state of the list and the child.
            // Otherwise touchMode becomes 2.
            if (handled) {
                listView3.touchMode = -1;
                listView3.setPressed(false);
                child.setPressed(false);
            } else {
                listView3.touchMode = 2;
            }
        }
    }
}
