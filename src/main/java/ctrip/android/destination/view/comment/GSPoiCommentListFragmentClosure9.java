/*
 * Click handler that ends a pending load without reloading: it resets the refresh list, marks
 * load-more complete and clears the fragment's running flag.
 */
package ctrip.android.destination.view.comment;

import android.view.View;

class GSPoiCommentListFragmentClosure9 implements View.OnClickListener {

    final GSPoiCommentListFragment fragment;

    GSPoiCommentListFragmentClosure9(GSPoiCommentListFragment fragmentIn) {
        fragment = fragmentIn;
    }

    @Override
    public void onClick(View v) {
        fragment.mRefreshListView.resetAll();
        fragment.mRefreshListView.onLoadMoreComplete();
        fragment.isrunning = false;
    }
}
