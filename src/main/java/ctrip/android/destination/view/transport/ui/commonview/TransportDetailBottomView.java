/*
 * Wires the write-comment button of a transport detail page. A click is logged, filtered for rapid
 * repeats, and then opens the comment editor for the model's id and resource type. Users who are
 * not logged in as members go through login first, and in that case the editor opens only after
 * the login succeeds.
 */
package ctrip.android.destination.view.transport.ui.commonview;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import ctrip.android.destination.R;
import ctrip.android.destination.view.comment.GSCommentDetail;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.android.destination.view.transport.factory.DetailFragment;
import ctrip.android.destination.view.transport.model.TransportBaseViewModel;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.business.cache.ApplicationCache;

public class TransportDetailBottomView {
    TransportBaseViewModel model;
    DetailFragment fragment;
    private View rootView;
    private FrameLayout commentButton;

    public TransportDetailBottomView(View container, DetailFragment fragment, TransportBaseViewModel model) {
        super();
        this.rootView = container;
        this.fragment = fragment;
        this.model = model;
        // Binding runs in the constructor, so the container must already contain the button.
        bindCommentButton();
    }


    private void bindCommentButton() {
        commentButton = (FrameLayout) rootView.findViewById(R.id.tv_writecomment_dest);
        // The listener is attached only if the button is visible at this moment; a button shown
        // later gets no click handling.
        if (commentButton.isShown()) {
            commentButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Logging comes before the double-click check, so every tap is recorded, even
                    // the ones that are filtered out.
                    TraceUtil.logCode("c_comments_write");
                    if (!CheckDoubleClick.isFastDoubleClick())
                        openCommentEditor();
                }
            });
        }
    }

    /**
     * open comment editor, logging in first if needed
     */
    final void openCommentEditor() {
        // Any login status other than MemberLogin goes through login first.
        if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin) {
            LoginHelper.startLogin(fragment.getActivity(), new ActivityStarter.OnActivityResultCallback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    // A cancelled or failed login does nothing. On success the editor opens after
                    // 500 ms, posted through a Handler bound to the looper of the thread that runs
                    // this callback.
                    if (resultCode == Activity.RESULT_OK) {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                GSCommentDetail.goWithCheck(fragment, model.id, model.resourceType, "", "", 0);
                            }
                        }, 500);
                    }
                }
            });
        } else {
            GSCommentDetail.goWithCheck(fragment, model.id, model.resourceType, "", "", 0);
        }
    }

}
