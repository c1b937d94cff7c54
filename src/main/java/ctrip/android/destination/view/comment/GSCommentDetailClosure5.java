/*
 * Opens the comment rules page, using the detail's mRuleUrl, in the in-app web view when tapped.
 */
package ctrip.android.destination.view.comment;

import android.view.View;

import ctrip.android.destination.view.external.GSH5Util;

class GSCommentDetailClosure5 implements View.OnClickListener {

    final GSCommentDetail detail;

    GSCommentDetailClosure5(GSCommentDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        GSH5Util.openUrl(detail.getActivity(), detail.mRuleUrl, "");
    }
}
