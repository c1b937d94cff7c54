/*
 * Load-more listener on the bottom refresh list: each load-more request asks the fragment to load
 * the page its current page index points to.
 */
package ctrip.android.destination.view.comment;

import ctrip.base.logical.component.widget.CtripBottomRefreshListView;

class GSPoiCommentListFragmentClosure11 implements CtripBottomRefreshListView.OnLoadMoreListener {

    final GSPoiCommentListFragment fragment;

    GSPoiCommentListFragmentClosure11(GSPoiCommentListFragment fragmentIn) {
        fragment = fragmentIn;
    }

    @Override
    public void onLoadMore() {
        fragment.loadCmtList(fragment.mPageIndex);
    }
}
