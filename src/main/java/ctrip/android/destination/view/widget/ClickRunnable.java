/*
 * Runs a delayed item click on a HorizontalListView, and skips it when the data changed, the
 * adapter is gone or empty, the position is out of range, or window focus did not hold.
 */
package ctrip.android.destination.view.widget;

import android.view.View;
import android.widget.ListAdapter;

class ClickRunnable extends WindowFocusTracker implements
        Runnable {
    final HorizontalListView listView4;

    int position;

    ClickRunnable(final HorizontalListView listView) {
        super(listView);
        this.listView4 = listView;
    }

    @Override
    public void run() {
        /*
         * The data set has changed before we got around to
         * clicking on an item.
         */
        if (listView4.dataChanged == true) {
            return;
        }

        final ListAdapter adapter = listView4.adapter;
        final int motionPosition = position;
        if (adapter != null && listView4.itemCount > 0 && motionPosition != -1
                && motionPosition < adapter.getCount() && hasStableWindowFocus()) {
            // Children are indexed from the first visible position: with firstPosition 3, position
            // 5 maps to child 2, and an item that is off screen gives null and no click.
            final View view = listView4.getChildAt(motionPosition - listView4.firstPosition);
            if (view != null) {
                listView4.performItemClick(view, motionPosition,
                        adapter.getItemId(motionPosition));
            }
        }
    }
}
