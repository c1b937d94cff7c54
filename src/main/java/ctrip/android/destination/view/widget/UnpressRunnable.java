package ctrip.android.destination.view.widget;

import android.view.View;

/**
 * Performs a long press on the selected child while the list is still pressed,
 * and clears the pressed state once the long press was handled.
 */
class UnpressRunnable extends WindowFocusTracker implements Runnable {
    final HorizontalListView listView2;

    UnpressRunnable(final HorizontalListView listView) {
        super(listView);
        this.listView2 = listView;
    }

    @Override
    public void run() {
        // Runs only while the list is pressed and has a selection. The child index is the
        // selection minus firstPosition.
        if (listView2.isPressed() && listView2.selectedPosition >= 0) {
            final int index = listView2.selectedPosition - listView2.firstPosition;
            final View v = listView2.getChildAt(index);

            if (!listView2.dataChanged) {
                boolean handled = false;
                // A long press is attempted only if window focus is stable and the data is
                // unchanged.
                if (hasStableWindowFocus()) {
                    handled = listView2.performLongPress(v, listView2.selectedPosition, listView2.selectedRowId);
                }
                if (handled) {
                    listView2.setPressed(false);
                    if (v != null) {
                        v.setPressed(false);
                    }
                }
            } else {
                // After a data change no long press is tried. The pressed state is simply cleared.
                listView2.setPressed(false);
                if (v != null) {
                    v.setPressed(false);
                }
            }
        }
    }
}
