/*
 * Starts sharing the posted comment, using the place id and business type held by the detail
 * screen and the comment id given at construction.
 */
package ctrip.android.destination.view.comment;

import android.view.View;

import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.TraceUtil;

class GSCommentDetailClosure15 implements View.OnClickListener {

    final GSCommentDetail detail;
    final int commentId;

    GSCommentDetailClosure15(GSCommentDetail detail, int commentId) {
        this.detail = detail;
        this.commentId = commentId;
    }

    @Override
    public void onClick(View v) {
        TraceUtil.logCode("c_share");

        // The click is logged every time, but a fast double tap does not open the share UI twice.
        if(!Checker.isFastDoubleClick()) {
            detail.shareActUI(detail.poiId, detail.bizType, commentId);
        }
    }
}
