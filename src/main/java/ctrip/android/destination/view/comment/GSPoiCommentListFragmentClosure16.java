/*
 * Handles the helpful button on a comment: it plays a plus-one animation, then after a delay marks
 * the item, counts it and updates the label, while also sending the helpful request to the server.
 */
package ctrip.android.destination.view.comment;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

import ctrip.android.destination.business.districtEx.model.SightCommentItemModel;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.gshome.mvp.util.GSAnimationUtil;
import ctrip.android.destination.view.util.TraceUtil;

class GSPoiCommentListFragmentClosure16 implements View.OnClickListener {

    final GSPoiCommentListFragment fragment;
    final GSPoiCommentListFragment.ViewHolder viewHolder;
    final SightCommentItemModel itemModel;

    GSPoiCommentListFragmentClosure16(GSPoiCommentListFragment fragmentIn,
                                    GSPoiCommentListFragment.ViewHolder viewHolderIn,
                                    SightCommentItemModel itemModelIn) {
        fragment = fragmentIn;
        viewHolder = viewHolderIn;
        itemModel = itemModelIn;
    }

    @Override
    public void onClick(View v) {
        TraceUtil.trace("c_conmments_helpful");
        Animator animator = GSAnimationUtil.getUpInAndOutAnimator(viewHolder.plusOne);
        animator.start();
        // Removing the listener at once blocks repeat taps, so this view counts a comment only
        // once until a listener is set again.
        viewHolder.useful.setOnClickListener(null);

        // 延时后设置背景颜色为透明色并更新计数
        new Handler().postDelayed(new GSPoiCommentUsefulDelayRunnable(this),1000);
        // The request runs alongside the delayed update, and its callback only sets the same valid
        // flag, so the shown count rises by one whether or not the request succeeds.
        DestinationSender.getInstance().sendCommentUserfulAdd(new GSPoiCommentUsefulCallback(this), itemModel.commentId);
    }
}
