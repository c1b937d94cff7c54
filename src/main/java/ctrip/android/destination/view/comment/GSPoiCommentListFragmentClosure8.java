/*
 * Click handler that navigates back from the comment list by passing the fragment to
 * FragmentUtil.goBack.
 */
package ctrip.android.destination.view.comment;

import android.view.View;

import ctrip.android.destination.view.util.FragmentUtil;

class GSPoiCommentListFragmentClosure8 implements View.OnClickListener {

    final GSPoiCommentListFragment fragment;

    GSPoiCommentListFragmentClosure8(GSPoiCommentListFragment fragmentIn) {
        fragment = fragmentIn;
    }

    @Override
    public void onClick(View v) {
        FragmentUtil.goBack(fragment);
    }
}
