/*
 * Opens the bonus page in the in-app web view, built from GSH5Url with argument -1, and then
 * closes the comment screen. It closes it the same way as the other exit links: finish the
 * activity when the back stack is empty, otherwise remove this fragment by tag.
 */
package ctrip.android.destination.view.comment;

import android.view.View;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

class GSCommentDetailClosure14 implements View.OnClickListener {

    final GSCommentDetail detail;

    GSCommentDetailClosure14(GSCommentDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        TraceUtil.logCode("c_bonus");
        GSH5Util.openUrl(detail.getActivity(),
                GSH5Url.getBonusUrl(-1),
                "");
        // The same exit rule as the other links after a post: a root screen finishes its activity,
        // and a stacked one removes only itself.
        if(detail.getFragmentManager().getBackStackEntryCount() == 0) {
            detail.finishCurrentActivity();
        }
        else {
            CtripFragmentExchangeController.removeFragment(detail.getActivity().getSupportFragmentManager(),
                    detail.getTag());
        }
    }
}
