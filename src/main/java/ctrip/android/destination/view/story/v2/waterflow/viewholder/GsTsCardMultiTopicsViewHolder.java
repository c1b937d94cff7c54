/*
 * Binds a card that shows several topics in a horizontal list under a title, which falls back to a
 * string resource when empty. The first bind that has topics creates the adapter, layout manager
 * and item decoration; later binds only pass the style type and topic list to that adapter. An
 * exposure helper set up in the constructor watches the list for idle scroll states. It reports
 * each topic's show event once, using a flag kept on the topic model, and one slide event per
 * holder. initVisibleItems lets the caller run the exposure check for items already on screen.
 */
package ctrip.android.destination.view.story.v2.waterflow.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.destination.view.story.entity.GSTSMultiTopicItemModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordMultiTopicModel;
import ctrip.android.destination.view.story.util.GsRecycleViewExposureUtil;
import ctrip.android.destination.view.story.util.GsTsOnItemExposeScrollOrientListener;
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper;
import ctrip.android.destination.view.story.v2.waterflow.adapter.GsTsCardMultiTopicsItemAdapter;
import ctrip.android.destination.view.story.v2.waterflow.helper.CardInitRecycleVisibleItem;
import ctrip.android.destination.view.story.v2.widget.CustomItemDecoration;
import ctrip.android.destination.view.story.v2.widget.HorizontalRecyclerView;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class GsTsCardMultiTopicsViewHolder extends GsTsCardBaseViewHolder implements CardInitRecycleVisibleItem {
    private HorizontalRecyclerView mRecyclerView;
    private TextView titleView;
    private Context mContext;
    private List<GSTSMultiTopicItemModel> topics;
    private GsTsCardMultiTopicsItemAdapter mAdapter;
    private GsRecycleViewExposureUtil viewExposureUtil;
    @Nullable
    private GSTravelRecordMultiTopicModel topicModel;
    /**
     * The card's position in the feed; it is sent with each topic show trace.
     */
    private int  articlePosition;
    /**
     * Never reset in this class, so the slide trace is sent at most once per holder, even across
     * rebinds.
     */
    private boolean isSlide ; //是否已经上报过滑动

    public GsTsCardMultiTopicsViewHolder(@NonNull View itemView,Context context) {
        super(itemView);
        this.mContext = context;
        mRecyclerView = itemView.findViewById(1091044860);
        titleView = itemView.findViewById(1091044814);
        // Runs after mRecyclerView is found, because the exposure helper is built on that view.
        cardExposureEvent();
    }

    @Override
    public void onBindViewHolder(int position, @Nullable Object data) {
        // Set before any early return, so exposure traces use this bind's position.
        this.articlePosition = position;
        if (data instanceof GSTravelRecordHomePageResultListModel) {
            GSTravelRecordHomePageResultListModel model = (GSTravelRecordHomePageResultListModel) data;
            if (model == null || model.getMultiTopic() == null){
                return;
            }
            topicModel = model.getMultiTopic();
            if (topicModel == null){
                return;
            }
            String title = topicModel.getTitle();
            title = TextUtils.isEmpty(title) ? mContext.getResources().getString(1091174521) : title;
            titleView.setText(title);
            topics = topicModel.getTopics();
            // On an early return here the adapter is not cleared and keeps the topics from an
            // earlier bind.
            if (topics == null || topics.isEmpty()){
                return;
            }
            if (mAdapter == null){
                // The position and tab values passed here come from the first bind only; later
                // binds do not update them.
                mAdapter = new GsTsCardMultiTopicsItemAdapter(mContext, position, getTabName(), getTabPosition());
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                mRecyclerView.setHasFixedSize(true);
                mRecyclerView.setNestedScrollingEnabled(false);
                mRecyclerView.setAdapter(mAdapter);
                // The decoration is added only inside this one-time block, so insets do not pile
                // up when the holder is rebound.
                CustomItemDecoration decoration = new CustomItemDecoration(mContext, RecyclerView.HORIZONTAL);
                decoration.setInset(mContext.getResources().getDimensionPixelOffset(2131165416));
                decoration.setEdge(mContext.getResources().getDimensionPixelOffset(2131165387));
                mRecyclerView.addItemDecoration(decoration);
            }
            mAdapter.setStyleType(topicModel.getStyleType());
            mAdapter.setData(topics);
        }
        itemView.requestLayout();
    }

    private void cardExposureEvent() {
        // Exposure is checked only when the list enters the idle scroll state.
        viewExposureUtil = new GsRecycleViewExposureUtil(mRecyclerView, GsRecycleViewExposureUtil.Config.create().setNewState(Collections.singletonList(RecyclerView.SCROLL_STATE_IDLE)));
        viewExposureUtil.setListenerScroll(new GsTsOnItemExposeScrollOrientListener() {
            @Override
            public void onItemViewVisible(boolean isVisible, int outPosition, int scrollState, int direction) {
                if (isVisible){
                    if (mAdapter == null){
                        return;
                    }
                    GSTSMultiTopicItemModel itemModel = mAdapter.getItem(outPosition);
                    if (itemModel == null) {
                        return;
                    }
                    // The slide trace needs a non-idle scroll state, direction 3 or 4, and no
                    // earlier slide report.
                    if (scrollState != RecyclerView.SCROLL_STATE_IDLE && !isSlide && 
                            (direction == 3 || direction == 4)) {
                        isSlide = true;
                        GsCommunityTraceHelper.traceMultiTopicsItemSlide();
                    }
                    // Because the flag is stored on the topic model, rebinding the same model
                    // objects does not repeat the show trace. New model objects are reported
                    // again.
                    if (!itemModel.isShowExpose()) {
                        itemModel.setShowExpose(true);
                        GsCommunityTraceHelper.traceMultiTopicsItemShow(itemModel.getTopicId(), 
                                articlePosition, outPosition, itemModel.getTopicName(),
                                getTabName(), getTabPosition(),topicModel != null ? topicModel.getStyleType() : 0);
                    }
                }
            }
        });
    }

    @Override
    public void initVisibleItems() {
        // The helper is created in the constructor, but this call is still skipped when it is
        // null.
        if (viewExposureUtil != null){
            viewExposureUtil.initVisibleItems();
        }
    }
}
