/*
 * Adapter for a vertical list of comments. Each row is a single TextView whose styled text
 * GsTsHomeCardCommentItemBuilder builds from the follow label, the name, an optional topic and the
 * content. The type passed to setData(list, type) is copied into each holder just before it binds,
 * and a type of 4 hides the topic. Each bind also reports an exposure through the optional
 * callback.
 */
package ctrip.android.destination.view.story.v2.waterflow.adapter;

import ctrip.android.destination.R;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.destination.library.utils.GSLogUtil;
import ctrip.android.destination.view.story.entity.GsFeedsComment;
import ctrip.android.destination.view.story.entity.GsInteractTagEntity;
import ctrip.android.destination.view.story.v2.waterflow.helper.GsTsHomeCardCommentItemBuilder;
import ctrip.android.destination.view.story.v2.waterflow.viewholder.BaseRecyclerViewHolder;

import java.util.List;

public class GsTsCardCommentAdapter extends
        BaseRecyclerViewAdapter<GsFeedsComment, GsTsCardCommentAdapter.VH> {
    private static int redColor = Color.parseColor("#0086F6");
    private static int bluecolor = Color.parseColor("#FF604B");
    @Nullable
    private CommentBindDataCallBack callBack;
    private int type;

    /**
     * The type is stored after the refresh is requested. Rows bind on a later layout pass, so they
     * still read the new type.
     */
    public void setData(List<GsFeedsComment> data, int type) {
        super.setData(data);
        this.type = type;
    }

    public GsTsCardCommentAdapter(
            CommentBindDataCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected int getItemLayoutResource(int viewType) {
        return R.layout.gs_ts_item_comment_detail_vertical;
    }


    @NonNull
    @Override
    protected VH getViewHolder(Context context, View view, int viewType) {
        return new VH(context, view, callBack);
    }

    @Override
    public void onBindViewHolder(
            @NonNull VH holder, int position) {
        // This must come before super binds, because bindData reads type to decide whether the
        // topic is shown.
        holder.setType(type);
        super.onBindViewHolder(holder, position);
    }

    static class VH extends
            BaseRecyclerViewHolder<GsFeedsComment> {

        //评论内容 真正的TV
        private TextView            contentView;
        @Nullable
        private CommentBindDataCallBack callBack;
        private int                 type;

        VH(Context context, View itemView, @Nullable
                CommentBindDataCallBack callBack) {
            super(context, itemView);
            // The root view of the row layout must be a TextView; any other view fails this cast.
            this.contentView = (TextView) itemView;
            itemView.setOnClickListener(clickProxy);
            this.callBack = callBack;
        }

        @Override
        public void bindData(@Nullable GsFeedsComment data, int viewType) {
            super.bindData(data, viewType);
            // super.bindData still receives a null item, but the text is then left as it was.
            if (data == null) {
                return;
            }
            GsInteractTagEntity topic = null;
            //type这里指定comment是否展示topic  type==4 代表不展示
            if (type != 4) {
                topic = data.getInteractTag();
            }
            //曝光埋点回调
            if (callBack != null) {
                // Exposure is reported on every bind, so a row that scrolls back into view reports
                // again.
                callBack.traceExpose(data.getCommentId(), data.getRuleType());
            }

            GSLogUtil.d("tripshoot", data.getContent());
            // A publish status of 5 replaces the text with a notice that the comment was deleted.
            String commentContent =
                    data.getPublishStatus() == 5 ? "该评论已删除" : data.getContent();
            // When there is no topic, an empty tag name and color 0 are passed to the builder.
            contentView.setText(
                    new GsTsHomeCardCommentItemBuilder(contentView)
                            .setFollow(data.getIdentytyStr())
                            .setName(data.getName())
                            .setTopic((topic != null ? topic.getTagName() : ""),
                                    getColor((topic != null ? topic.getTagStyle() : 0)))
                            .setContent(commentContent)
                            .toComment());
        }
        /**
         * Maps a tag style to a color: 1 gives bluecolor, 2 gives redColor, and any other value
         * gives 0.
         */
        public int getColor(int style) {
            if (style == 1) {
                return bluecolor;
            } else if (style == 2) {
                return redColor;
            } else {
                return 0;
            }
        }

        public void setType(int type) {
            this.type = type;
        }
    }


    public interface CommentBindDataCallBack {

        /**
         * The callback receives the id and rule type of each comment as it is bound.
         */
        void traceExpose(long commentId, String ruleType);
    }
}
