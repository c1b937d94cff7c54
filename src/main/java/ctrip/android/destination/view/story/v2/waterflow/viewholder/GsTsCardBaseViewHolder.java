/*
 * Abstract base for feed card holders that turns callbacks from the card's head and bottom views
 * into trace calls on GsCommunityTraceHelper. Each call adds the holder's adapter position and the
 * current tab's name and position. Tab data comes from bindTabInfo and may be null, in which case
 * the tab name is empty and the tab position is 0. Subclasses bind their content in
 * onBindViewHolder. Bottom-comment clicks go to a separately set callback, and every trace
 * callback ignores a null item.
 */
package ctrip.android.destination.view.story.v2.waterflow.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.HomeTabEntity;
import ctrip.android.destination.view.story.entity.v2.ICardItemData;
import ctrip.android.destination.view.story.entity.v2.ICardTraceData;
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper;
import ctrip.android.destination.view.story.v2.waterflow.cardview.GSTsHomeCardBottomView;
import ctrip.android.destination.view.story.v2.waterflow.cardview.GSTsHomeCardHeadView;

import org.jetbrains.annotations.Nullable;

public abstract class GsTsCardBaseViewHolder extends RecyclerView.ViewHolder implements
        GSTsHomeCardBottomView.CardBottomViewTraceCallBack, GSTsHomeCardBottomView.CardCommentCallBack,
        GSTsHomeCardHeadView.HeadViewTraceCallBack {

    @Nullable
    protected HomeTabEntity tabEntity;
    /**
     * Optional; when it is unset, bottomCommentClick does nothing.
     */
    private GSTsHomeCardBottomView.CardCommentCallBack commentCallBack;

    /**
     * This callback is separate from the callback interface this class itself implements;
     * bottomCommentClick forwards to it.
     */
    public void setCommentCallBack(GSTsHomeCardBottomView.CardCommentCallBack commentCallBack) {
        this.commentCallBack = commentCallBack;
    }

    public GsTsCardBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Subclasses bind their card here; payloads may be null.
     */
    public abstract void onBindViewHolder(int position, @Nullable Object payloads);

    /**
     * Traces read the tab at call time, so a holder rebound under another tab reports whichever
     * tab was set last.
     */
    public void bindTabInfo(@Nullable HomeTabEntity homeTabEntity) {
        tabEntity = homeTabEntity;
    }

    protected String getTabName() {
        return tabEntity == null ? "" : tabEntity.getTabName();
    }

    protected int getTabPosition() {
        return tabEntity == null ? 0 : tabEntity.getTabPosition();
    }

    @Override
    public void traceArticleCommentExpose(@androidx.annotation.Nullable ICardTraceData item,
            int position, long cardExposeTime,
            String source) {
        // getAdapterPosition is the holder's place in the adapter, or RecyclerView.NO_POSITION
        // (-1) while unbound or pending. The callback's own position is passed alongside as a
        // separate argument.
        if (item != null) {
            GsCommunityTraceHelper
                    .traceCommentExpose(item, getAdapterPosition(), getTabName(),
                            getTabPosition(), position, cardExposeTime, source);
        }
    }

    @Override
    public void traceArticleOutCommentClick(@androidx.annotation.Nullable ICardTraceData item,
            int position, long cardExposeTime,
            String source) {
        if (item != null) {
            GsCommunityTraceHelper
                    .traceCommentClick(item, getAdapterPosition(), getTabName(),
                            getTabPosition(), position, cardExposeTime, source);
        }
    }

    /**
     * This variant carries no expose time or source, unlike the expose and outer-click traces
     * above.
     */
    @Override
    public void traceArticleCommentClick(@Nullable ICardTraceData item,
            int position) {
        if (item != null) {
            GsCommunityTraceHelper.traceArticleCommentClick(item, getAdapterPosition(),
                    getTabName(),
                    getTabPosition(), position);
        }
    }

    /**
     * A true isLiked is reported as an unlike, so the flag is taken as the state before this
     * click.
     */
    @Override
    public void traceArticleLikeClick(@Nullable ICardTraceData item, int position,
            boolean isLiked) {
        if (item != null) {
            if (isLiked) {
                GsCommunityTraceHelper.traceArticleUnLikeClick(item, getAdapterPosition(),
                        getTabName(),
                        getTabPosition(), position);
            } else {
                GsCommunityTraceHelper.traceArticleLikeClick(item, getAdapterPosition(),
                        getTabName(),
                        getTabPosition(), position);
            }
        }
    }

    @Override
    public void traceArticleCollectClick(@Nullable ICardTraceData item, int position) {
        // The collect, author and follow traces share one argument shape: adapter position, tab
        // name, tab position and the callback position.
        if (item != null) {
            GsCommunityTraceHelper.traceArticleCollectClick(item, getAdapterPosition(),
                    getTabName(),
                    getTabPosition(), position);
        }
    }

    @Override
    public void traceArticleAuthorClick(@Nullable ICardTraceData item, int position) {
        if (item != null) {
            GsCommunityTraceHelper.traceArticleAuthorClick(item, getAdapterPosition(),
                    getTabName(),
                    getTabPosition(), position);
        }
    }

    @Override
    public void traceArticleFollowClick(@Nullable ICardTraceData item, int position) {
        if (item != null) {
            GsCommunityTraceHelper.traceArticleFollowClick(item, getAdapterPosition(),
                    getTabName(),
                    getTabPosition(), position);
        }
    }

    @Override
    public void traceClickPoi(ICardItemData item, int position, long cardExposeTime, String poiId,
            int poiType) {
        // The item is null-checked here even without a nullability annotation. POI type 4 goes to
        // the destination trace and every other type to the POI trace, each with the POI id.
        if (item != null) {
            if (poiType == 4) {
                GsCommunityTraceHelper
                        .traceClickDest(item, getAdapterPosition(), getTabName(),
                                getTabPosition(), position, cardExposeTime, poiId);
            } else {
                GsCommunityTraceHelper
                        .traceClickPoi(item, getAdapterPosition(), getTabName(),
                                getTabPosition(), position, cardExposeTime, poiId);
            }
        }
    }

    /**
     * 发布评论
     */
    @Override
    public void traceArticleInputCommentPublish(@androidx.annotation.Nullable ICardTraceData item,
            int position, long cardExposeTime,
            String source) {
        // This callback and the two below share one trace helper call with the same arguments.
        if (item != null) {
            GsCommunityTraceHelper.traceInputCommentViewExpose(item, getAdapterPosition(),
                    getTabName(),
                    getTabPosition(), position, cardExposeTime, source);
        }
    }

    /**
     * 曝光点击灰色评论点击输入评论框
     */
    @Override
    public void traceArticleInputCommentViewClick(@androidx.annotation.Nullable ICardTraceData item,
            int position, long cardExposeTime,
            String source) {
        if (item != null) {
            GsCommunityTraceHelper.traceInputCommentViewExpose(item, getAdapterPosition(),
                    getTabName(),
                    getTabPosition(), position, cardExposeTime, source);
        }
    }

    /**
     * 曝光输入评论框
     */
    @Override
    public void traceArticleInputCommentViewExpose(
            @androidx.annotation.Nullable ICardTraceData item,
            int position, long cardExposeTime,
            String source) {
        if (item != null) {
            GsCommunityTraceHelper.traceInputCommentViewExpose(item, getAdapterPosition(),
                    getTabName(),
                    getTabPosition(), position, cardExposeTime, source);
        }
    }

    //底部评论被点击
    @Override
    public void bottomCommentClick(long commentId, long replyId) {
        // Forwards the comment and reply ids unchanged; without a callback the click is dropped.
        if (commentCallBack != null) {
            commentCallBack.bottomCommentClick(commentId, replyId);
        }
    }
}
