/*
 * Scrolls a list to a position in two passes: a smooth scroll starts at once, and when scrolling
 * goes idle a one-shot listener scrolls again and then jumps there with setSelection, so the list
 * ends on the item. It replaces any scroll listener the list had.
 */
package ctrip.android.destination.view.maphotel;

import android.widget.AbsListView;

public class GSAbsListViewUtil {
    public static void scrollListViewToPosition(final AbsListView listView, final int position) {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Removed first so the scrolls below, which make the list go idle again, do
                    // not re-enter this handler.
                    view.setOnScrollListener(null);
                    view.smoothScrollToPositionFromTop(position, 0);
                    view.setSelection(position);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        listView.smoothScrollToPositionFromTop(position, 0);
    }
}
