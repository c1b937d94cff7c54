/*
 * Adapter for topic cards. Each card shows the topic's article images, a shortened title, an
 * optional tag badge and either a subtitle or a view count. A click sends a trace and opens the
 * topic's URL. Items live in an internal list that setData refills. The article position, tab name
 * and tab position given to the constructor are used only in the click trace, while styleType also
 * changes what the card shows.
 */
package ctrip.android.destination.view.story.v2.waterflow.adapter;

import ctrip.android.destination.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.destination.view.story.entity.GSTSMultiTopicItemModel;
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper;
import ctrip.android.destination.view.story.util.GSDisplayUtil;
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper;
import ctrip.android.destination.view.story.v2.widget.GSTSMultiTopicsImgItemView;
import ctrip.android.destination.view.widget.shadow.CTGsShadowView;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GsTsCardMultiTopicsItemAdapter extends
        RecyclerView.Adapter<GsTsCardMultiTopicsItemAdapter.VH> {

    /**
     * The adapter owns this list. setData copies items into it instead of keeping the caller's
     * list.
     */
    @NonNull
    private List<GSTSMultiTopicItemModel> mItemList = new ArrayList<>();
    private Context mContext;

    private int articlePosition;
    private int tabPosition;
    private String tabName;
    /**
     * A value of 1 shows the subtitle instead of the view count and allows the award background.
     * Set it before items are bound.
     */
    private int styleType;

    public GsTsCardMultiTopicsItemAdapter(Context context,int articlePosition,String tabName,int tabPosition) {
        this.mContext = context;
        this.articlePosition = articlePosition;
        this.tabName = tabName;
        this.tabPosition = tabPosition;

    }

    public void setStyleType(int type){
        this.styleType = type;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gs_ts_item_mutlti_topics_item, parent, false);

        return new VH(view);
    }

    @Override
    public void onBindViewHolder(
            @NonNull VH holder, int position) {
        GSTSMultiTopicItemModel model =
                getItem(position);
        // getItem returns null for positions past the end, and then the row is not bound.
        if(model != null) {


            // The card width is fixed to GS_TS_CARD_WIDTH no matter how wide the parent is.
            ViewGroup.LayoutParams shadowLayoutParams = holder.shadowView.getLayoutParams();
            shadowLayoutParams.width = GSDisplayUtil.GS_TS_CARD_WIDTH;
            holder.shadowView.setLayoutParams(shadowLayoutParams);

            GSDisplayUtil.setScreenSize(holder.lineTopic, GSDisplayUtil.GS_TS_CARD_WIDTH,0);
            holder.mImageView.setData(model.getArticles());
            String topicName = model.getTopicName();
            // Names longer than 10 characters keep their first 9 characters plus "...". A
            // 12-character name becomes 9 characters followed by "...", while a 10-character name
            // is shown whole.
            if(topicName.length()>10){
                topicName = topicName.substring(0,9);
                topicName = String.format("%s...",topicName);
            }
            holder.mTitleTv.setText(String.format("%s",topicName));
            // The number color and the hidden background are reset on every bind, because recycled
            // holders may still carry the styling from the "奖" branch below.
            holder.mNumTv.setTextColor(holder.mNumTv.getContext().getColor(R.color.color_999999));
            holder.mNumSubBgView.setVisibility(View.GONE);
            //设置tag样式
            if (!StringUtil.isEmpty(model.getTag())) {
                holder.mTagTv.setText(model.getTag());
                // Tags are matched as exact strings. An unknown tag still sets the text, but the
                // badge is then hidden.
                if(model.getTag().equals("奖")){
                    holder.mNumTv.setTextColor(holder.mNumTv.getContext().getColor(R.color.color_333333));
                    // The number background is shown only when the tag is "奖" and styleType is 1.
                    holder.mNumSubBgView.setVisibility(styleType == 1 ? View.VISIBLE : View.GONE);
                    holder.mTagTv.setVisibility(View.VISIBLE);
                    holder.mTagTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gs_ts_bg_topic_fff9e6_ffe7ab_r2));
                }else if (model.getTag().equals("热")){
                    holder.mTagTv.setVisibility(View.VISIBLE);
                    holder.mTagTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gs_ts_bg_topic_fff2f0_ffccc7_r2));
                }else if (model.getTag().equals("新")){
                    holder.mTagTv.setVisibility(View.VISIBLE);
                    holder.mTagTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gs_ts_bg_topic_edf9ff_92daff_r2));
                }else {
                    holder.mTagTv.setVisibility(View.GONE);
                }
            } else {
                holder.mTagTv.setVisibility(View.GONE);
            }
            //styleType为1时展示子标题 否则展示围观数
            if (styleType == 1) {
                holder.mNumTv.setText(model.getSubTitle());
            } else {
                // The dynamic count is formatted with %s, so a count of 25 shows as "25次围观".
                holder.mNumTv.setText(String.format("%s次围观", model.getDynamicCount()));
            }

            // A new listener is made on every bind. It keeps the model and the position as they
            // were at bind time, and that position is what the trace receives.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击埋点
                    GsCommunityTraceHelper.traceMultiTopicsItemClick(model.getTopicId(),articlePosition,position,model.getTopicName(),
                            tabName,tabPosition,styleType);
                    GSTravelRecordBusHelper.go2UrlPage(model.getAppUrl());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Nullable
    public GSTSMultiTopicItemModel getItem(int position) {
        // Only the upper bound is checked; a negative position would still throw from List.get.
        if (mItemList.size() > position) {
            return mItemList.get(position);
        } else {
            return null;
        }
    }

    /**
     * A null list clears the cards. The items are copied in, and then the whole list refreshes.
     */
    public void setData(List<GSTSMultiTopicItemModel> articles) {
        mItemList.clear();
        if (articles != null) {
            mItemList.addAll(articles);
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the card's child views, each found once by id when the holder is created.
     */
    static class VH extends RecyclerView.ViewHolder {
        TextView            mTitleTv;
        TextView            mTagTv;
        TextView            mNumTv;
        CTGsShadowView shadowView;
        LinearLayout lineTopic;
        View                mNumSubBgView;
        GSTSMultiTopicsImgItemView mImageView;

        VH(View view) {
            super(view);
            shadowView = view.findViewById(R.id.gs_ts_shadow_view_mutlti_topics_item);
            lineTopic = view.findViewById(R.id.gs_ts_line_mutlti_topics_item);
            mTitleTv = view.findViewById(R.id.gs_ts_tv_mutlti_topics_item_title);
            mTagTv = view.findViewById(R.id.gs_ts_tv_mutlti_topics_item_tag);
            mNumTv = view.findViewById(R.id.gs_ts_tv_mutlti_topics_item_num);
            mImageView = view.findViewById(R.id.gs_ts_mutlti_topics_item_img);
            mNumSubBgView = view.findViewById(R.id.gs_ts_mutlti_topics_item_num_bg);
        }

    }
}
