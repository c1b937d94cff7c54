/*
 * Click handler that only calls the fragment's refreshDate; any reload logic lives in that method.
 */
package ctrip.android.destination.view.comment;

import android.view.View;

class GSPoiCommentListFragmentClosure6 implements View.OnClickListener  {

    final GSPoiCommentListFragment fragment;

    GSPoiCommentListFragmentClosure6(GSPoiCommentListFragment fragmentIn) {
        fragment = fragmentIn;
    }

    @Override
    public void onClick(View v) {
        fragment.refreshDate();
    }
}
