/*
 * Handles the title bar of the comment screen; only the right-hand button acts, opening the user's
 * own comment list as a new fragment on the detail's fragment manager.
 */
package ctrip.android.destination.view.comment;

import android.view.View;

import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.gshome.mygs.MyCommetListFragment;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.widget.CtripTitleView;

class GSCommentDetailClosure16 implements CtripTitleView.OnTitleClickListener {

    final GSCommentDetail detail;

    GSCommentDetailClosure16(GSCommentDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onLogoClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onButtonClick(View v) {
        // Guards against rapid repeat taps, which would otherwise push several list fragments on
        // top of each other.
        if(CheckDoubleClick.isFastDoubleClick())
            return;

        TraceUtil.logCode("my_community_comments");

        GSBaseFragment commentListFragment = new MyCommetListFragment();
        CtripFragmentExchangeController.addFragment(detail.getFragmentManager(),
                commentListFragment, commentListFragment.getTagName());
    }
}
