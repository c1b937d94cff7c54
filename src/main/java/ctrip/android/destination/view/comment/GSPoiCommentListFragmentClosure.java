/*
 * Broadcast receiver that reloads the comment list from scratch when its broadcast arrives,
 * starting again from page 1 with the loading frame shown and the empty view hidden.
 */
package ctrip.android.destination.view.comment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class GSPoiCommentListFragmentClosure extends BroadcastReceiver {

    final GSPoiCommentListFragment fragment;

    GSPoiCommentListFragmentClosure(GSPoiCommentListFragment fragmentIn) {
        fragment = fragmentIn;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.mPageIndex = 1;
        fragment.itemList.clear();
        fragment.imagelistGroup.clear();
        fragment.mProcessLayout.setVisibility(View.VISIBLE);
        fragment.mEmptyView.setVisibility(View.GONE);
        // Setting the first-load flag makes the success callback rebuild the header instead of
        // only appending to the current list.
        fragment.isFristLoad = true;
        fragment.loadDetailInfo();
    }
}
