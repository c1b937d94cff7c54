/*
 * Load-more listener for the list's bottom refresh. It requests the page held in pageIndex, which
 * the response callback advances after each successful reply.
 */
package ctrip.android.destination.view.poi.detail;

import ctrip.base.logical.component.widget.CtripBottomRefreshListView;

class GSPoiImageFragment$2 implements CtripBottomRefreshListView.OnLoadMoreListener {
    final GSPoiImageFragment fragment;
    GSPoiImageFragment$2(GSPoiImageFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoadMore() {
        fragment.loadImpressions(fragment.pageIndex);
    }
}
