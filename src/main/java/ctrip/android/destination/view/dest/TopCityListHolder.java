/*
 * Holds the views and helpers of one TopCityListFragment view; the fragment creates it in
 * onCreateView, uses it from request callbacks and drops it in onDestroyView.
 */
package ctrip.android.destination.view.dest;

import android.widget.AdapterView;

import ctrip.android.destination.view.common.DestinationLoadMore;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;

class TopCityListHolder {
    HotCityAdapter adapter;
    AdapterView.OnItemClickListener itemClickListener;
    CtripBottomRefreshListView listView;
    DestinationLoadMore loadMoreHelper;
    FrameLayout4Loading loadingView;
}
