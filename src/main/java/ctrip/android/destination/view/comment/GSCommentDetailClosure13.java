/*
 * Opens a campaign link in the in-app web view and then closes the comment screen. The screen is
 * closed by finishing the activity when it is the only entry, or by removing this fragment by its
 * tag otherwise.
 */
package ctrip.android.destination.view.comment;

import android.view.View;

import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

class GSCommentDetailClosure13 implements View.OnClickListener {

    final GSCommentDetail detail;
    final String url;

    GSCommentDetailClosure13(GSCommentDetail detail, String url) {
        this.detail = detail;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        TraceUtil.logCode("c_comments_activities");
        GSH5Util.openUrl(detail.getActivity(), url, "");
        // With no back-stack entries the detail is the activity's root, so removing the fragment
        // alone would leave an empty activity.
        if(detail.getFragmentManager().getBackStackEntryCount() == 0) {
            detail.finishCurrentActivity();
        }
        else {
            CtripFragmentExchangeController.removeFragment(detail.getActivity().getSupportFragmentManager(),
                    detail.getTag());
        }
    }
}
