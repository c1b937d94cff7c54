/*
 * Click handler for the write-comment button: fast repeated taps are ignored, otherwise it logs
 * the trace event and opens the fragment's comment-writing flow.
 */
package ctrip.android.destination.view.comment;

import android.view.View;

import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CheckDoubleClick;

class GSPoiCommentListFragmentClosure5 implements View.OnClickListener {

    final GSPoiCommentListFragment fragment;

    GSPoiCommentListFragmentClosure5(GSPoiCommentListFragment fragmentIn) {
        fragment = fragmentIn;
    }

    @Override
    public void onClick(View v) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        TraceUtil.trace("c_comments_write");
        fragment.writeCmt();
    }
}
