/*
 * Click handler for the empty-list view shown when a place has no comments: it logs the
 * write-comment trace event, then opens the fragment's comment-writing flow.
 */
package ctrip.android.destination.view.comment;

import android.view.View;

import ctrip.android.destination.view.util.TraceUtil;

class GSPoiCommentEmptyClickListener implements View.OnClickListener {

    final GSPoiCommentListFragmentClosure10 parent;

    GSPoiCommentEmptyClickListener(GSPoiCommentListFragmentClosure10 parentIn) {
        parent = parentIn;
    }

    @Override
    public void onClick(View view) {
        TraceUtil.trace("c_comments_write");
        parent.fragment.writeCmt();
    }
}
