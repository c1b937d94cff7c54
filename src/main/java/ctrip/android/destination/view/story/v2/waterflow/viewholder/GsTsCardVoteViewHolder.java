/*
 * Binds a vote card: head and bottom views, a title, an option list in a nested RecyclerView, and
 * a submit button. When the user has not voted and the vote is still open, the options are
 * selectable and submit is shown; otherwise the adapter shows results and submit is hidden. Option
 * clicks restyle submit by whether any option is checked. Submit requires login, sends the checked
 * options as a type 2 action request, and on a successful reply stores the new interact data on
 * the article and switches the card to results if the holder still shows that article. Clicking
 * the card or an option title opens the detail page.
 */
package ctrip.android.destination.view.story.v2.waterflow.viewholder;

import ctrip.android.destination.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.GSTSInteractItemInfo;
import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.GsTsInteractCardModel;
import ctrip.android.destination.view.story.entity.GSTSActionCheckModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordArticleSummaryCardModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardActionRequest;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardActionResponse;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel;
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper;
import ctrip.android.destination.view.story.helper.GSTravelRecordCardDataHelper;
import ctrip.android.destination.view.story.helper.GSTripShootUserStatusMgr;
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper;
import ctrip.android.destination.view.story.v2.waterflow.adapter.GsTsCardVoteItemAdapter;
import ctrip.android.destination.view.story.v2.waterflow.cardview.GSTsHomeCardBottomView;
import ctrip.android.destination.view.story.v2.waterflow.cardview.GSTsHomeCardHeadView;
import ctrip.android.destination.view.story.v2.waterflow.helper.IGsTsPkOrVoteClickListener;
import ctrip.android.destination.view.util.GSLoginUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class GsTsCardVoteViewHolder extends GsTsCardBaseViewHolder {
    @Nullable
    private GSTravelRecordHomePageResultListModel model;
    private final TextView mTitleTv;
    private final RecyclerView mItemRv;
    private final TextView mSubmitTv;
    private final GSTsHomeCardHeadView mHeadView;
    private final GSTsHomeCardBottomView mBottomView;
    /**
     * The same list instance is given to the adapter; binding clears and refills it in place and
     * then notifies the adapter.
     */
    private final List<GSTSInteractItemInfo> mList;
    private final GsTsCardVoteItemAdapter mAdapter;
    private final Context mContext;
    private IGsTsPkOrVoteClickListener mClickListener;
    /**
     * blueBg with white text marks submit as ready when an option is checked; submitBg with
     * normalColor is the default style.
     */
    private final Drawable blueBg;
    private final Drawable submitBg;
    private final int white;
    private final int normalColor;

    public GsTsCardVoteViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        mContext = context;
        mItemRv = itemView.findViewById(R.id.card_vote_item);
        mTitleTv = itemView.findViewById(R.id.card_vote_title);
        mSubmitTv = itemView.findViewById(R.id.card_vote_submit);
        mHeadView = itemView.findViewById(R.id.gs_home_Ts_card_headView);
        mBottomView = itemView.findViewById(R.id.Ts_card_bottomView);

        mHeadView.setTraceCallBack(this);
        mBottomView.setTraceCallBack(this);

        // 初始化recyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mItemRv.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mList = new ArrayList<>();
        mAdapter = new GsTsCardVoteItemAdapter(mList, mContext);
        mItemRv.setAdapter(mAdapter);

        blueBg = ContextCompat.getDrawable(mContext, R.drawable.trip_community_shape_card_vote_blue);
        white = ContextCompat.getColor(mContext, R.color.color_white);
        normalColor = ContextCompat.getColor(mContext, R.color.color_common_nb);
        submitBg = ContextCompat.getDrawable(mContext, R.drawable.trip_community_shape_card_vote);


        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDetailUrl();
            }
        });

        mSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model == null || model.getArticle() == null) return;
                // Logged out, the login page opens and no request is sent; the submit trace below
                // still runs.
                if (!GSTripShootUserStatusMgr.isLogin()) {
                    GSLoginUtil.startLogin((FragmentActivity) mContext);
                } else {
                    final GSTravelRecordArticleSummaryCardModel article = model.getArticle();
                    GSApiManager.getInteractAction(getRequest(article.getArticleId()), new GSCallback<GSTravelRecordHomeCardActionResponse>() {
                        @Override
                        public void onSuccess(@Nullable GSTravelRecordHomeCardActionResponse data) {
                            // Failure callbacks and replies without a true result or interact data
                            // leave the card in its voting state.
                            if (data == null || data.getResult()==null|| !data.getResult().isResult() ||data.getInteract()==null) return;
                            // The article is updated before the staleness check, so a later rebind
                            // of this article shows the result.
                            article.setInteract(data.getInteract());
                            // If the holder was rebound to another article while the request was
                            // in flight, the views are left alone.
                            if (model == null || model.getArticle() != article) return;
                            // The join count is narrowed from long to int for display.
                            mBottomView.setBottomTvNum((int) data.getInteract().getJoinCount());
                            mSubmitTv.setVisibility(View.GONE);
                            mBottomView.setCommentView(data.getInteract());
                            mAdapter.setResult(data.getInteract().getInteractItems());
                        }

                        @Override
                        public void onFailure(@Nullable Integer statusCode, @Nullable String error) {

                        }
                    });
                }

                // Runs on every submit click with an article, right after the asynchronous request
                // is started or login is opened.
                Map<String, String> info = getTraceInfo();
                GsCommunityTraceHelper.traceArticleVoteSubmitClick(model.getArticle(), getAdapterPosition(), getTabName()
                        , getTabPosition(), 4, info.get("pkName"), info.get("pkPosition"));

            }
        });

        mAdapter.setItemOnClickInterface(new GsTsCardVoteItemAdapter.ItemOnClickInterface() {

            @Override
            public void onItemClick(List<GSTSInteractItemInfo> itemList, GSTSInteractItemInfo item, int position, boolean isTitleClick) {
                // A title click opens the detail page instead of counting as an option choice.
                if (isTitleClick) {
                    gotoDetailUrl();
                    return;
                }

                if (model == null || model.getArticle() == null) return;
                if (itemList == null) return;


                GsCommunityTraceHelper.traceArticleVoteOptionClick(model.getArticle(), getAdapterPosition(), getTabName()
                        , getTabPosition(), 4, item.getName(), String.valueOf(position));

                // Any checked option in the adapter's list is enough to highlight submit;
                // unchecking all restores the default style.
                boolean hasChosen = false;
                for (GSTSInteractItemInfo itemInfo : itemList) {
                    if (itemInfo != null && itemInfo.getIsChecked()) {
                        hasChosen = true;
                        break;
                    }
                }

                if (hasChosen) {
                    mSubmitTv.setBackground(blueBg);
                    mSubmitTv.setTextColor(white);
                }else {
                    mSubmitTv.setBackground(submitBg);
                    mSubmitTv.setTextColor(normalColor);
                }
            }
        });

    }

    private void gotoDetailUrl() {
        if (model == null || model.getArticle() == null || model.getArticle().getUrls() == null)
            return;
        // The jump target is chosen from the article's urls by
        // GSTravelRecordCardDataHelper.getJumpUrl.
        GSTravelRecordBusHelper.go2UrlPage(GSTravelRecordCardDataHelper.getJumpUrl(model.getArticle().getUrls()));
        GsCommunityTraceHelper.traceArticleClick(model.getArticle(), getAdapterPosition(), getTabName()
                , getTabPosition(), 4, model.getArticle().getAiExt(), model.getArticle().getContentExt());
    }

    @Override
    public void onBindViewHolder(int position, @Nullable Object item) {
        if (item instanceof GSTravelRecordHomePageResultListModel) {
            model = (GSTravelRecordHomePageResultListModel) item;
            if (model == null) return;

            GSTravelRecordArticleSummaryCardModel data = model.getArticle();
            // Without an article, only the option list is hidden; the head, bottom and submit
            // views keep their previous state.
            if (data == null) {
                mItemRv.setVisibility(View.GONE);
                return;
            }

            mHeadView.setTabName(getTabName());
            mHeadView.setData(4, data, position);
            mBottomView.setData(4, model, position);

            GsTsInteractCardModel interact = data.getInteract();
            if (interact == null) {
                mItemRv.setVisibility(View.GONE);
                return;
            }

            mItemRv.setVisibility(View.VISIBLE);
            // With no items neither branch runs, so mList and the submit button are not touched by
            // this bind.
            if (interact.getInteractItems() != null && !interact.getInteractItems().isEmpty()) {
                if (!interact.getIsInteract() && !interact.getIsEnd()) {
                    // 没有参与投票且投票未结束
                    mSubmitTv.setVisibility(View.VISIBLE);
                    // Submit starts in the default style each bind, since no option is checked
                    // yet.
                    mSubmitTv.setBackground(submitBg);
                    mSubmitTv.setTextColor(normalColor);
                    mList.clear();
                    mList.addAll(interact.getInteractItems());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setIsResult(false);
                } else {
                    //  已经投票 或者 投票结束
                    mSubmitTv.setVisibility(View.GONE);
                    // Voted or ended: the adapter is given the items to display as results.
                    mAdapter.setResult(interact.getInteractItems());
                }
            }

            mTitleTv.setText(interact.getName());

            initListener(model, position);
        }
    }


    private void initListener(GSTravelRecordHomePageResultListModel model, int position) {
    }

    /**
     * Example: options A, B, C with A and C checked give pkName "A,C" and pkPosition "0,2"; null
     * entries still advance the position; with nothing checked both values are empty strings.
     */
    private Map<String, String> getTraceInfo() {
        List<GSTSInteractItemInfo> itemList = mAdapter.getmItemList();
        StringBuilder itemNames = new StringBuilder();
        StringBuilder itemPositions = new StringBuilder();
        int itemPosition = 0;
        for (GSTSInteractItemInfo itemInfo : itemList) {
            if (itemInfo != null && itemInfo.getIsChecked()) {
                itemNames.append(itemInfo.getName()).append(",");
                itemPositions.append(itemPosition).append(",");
            }
            itemPosition++;
        }
        // 去掉末尾多余的逗号
        if (itemNames.lastIndexOf(",") != -1) {
            itemNames.setLength(itemNames.lastIndexOf(","));
        }
        if (itemPositions.lastIndexOf(",") != -1) {
            itemPositions.setLength(itemPositions.lastIndexOf(","));
        }

        HashMap<String, String> info = new HashMap<>();
        info.put("pkName", itemNames.toString());
        info.put("pkPosition", itemPositions.toString());
        return info;
    }


    /**
     * Builds a type 2 request for the article with one check per checked option, holding its name
     * and item id. For each checked option it also sets the bottom view's vote-reason prompt; with
     * nothing checked the check list is empty.
     */
    private GSTravelRecordHomeCardActionRequest getRequest(long id) {
        GSTravelRecordHomeCardActionRequest request = new GSTravelRecordHomeCardActionRequest();
        request.setArticleId(id);
        request.setType(2);
        List<GSTSInteractItemInfo> itemList = mAdapter.getmItemList();

        List<GSTSActionCheckModel> checks = new ArrayList<>();
        for (GSTSInteractItemInfo itemInfo : itemList) {
            if (itemInfo != null && itemInfo.getIsChecked()) {
                GSTSActionCheckModel check = new GSTSActionCheckModel();
                check.setName(itemInfo.getName());
                mBottomView.setPkOrVoteSelectName("说说你投票的理由吧");
                check.setItemId(itemInfo.getItemId());
                checks.add(check);
            }
        }
        request.setChecks(checks);

        return request;
    }

    /**
     * Stores the listener in mClickListener.
     */
    public void setOnSubmitClickListener(IGsTsPkOrVoteClickListener listener) {
        mClickListener = listener;
    }
}
