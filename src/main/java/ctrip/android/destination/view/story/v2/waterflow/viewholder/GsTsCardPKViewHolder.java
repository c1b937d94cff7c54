/*
 * Binds one PK card in the community feed: header, footer, cover image, title and two opposing
 * choices, shown either as two tap targets or as a result bar with percentages, check marks and a
 * winner badge. onBindViewHolder picks the layout from the item's interact state, fills it, and
 * captures each side's item id and name for the click listeners. A tap on a side goes through
 * getAction, which requires login and sends a one-choice request built by getRequest. On success
 * it redraws the result bar from the server reply and stores that reply back into the bound model;
 * on failure it returns to the choice layout. A tap on the card itself opens the article's jump
 * URL.
 */
package ctrip.android.destination.view.story.v2.waterflow.viewholder;

import ctrip.android.destination.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.destination.library.utils.GSSystemUtil;
import ctrip.android.destination.library.utils.GsTsTransformUtil;
import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.GSTSInteractItemInfo;
import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.GsTsInteractCardModel;
import ctrip.android.destination.view.story.entity.GSTSActionCheckModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordArticleSummaryCardModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardActionRequest;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardActionResponse;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordImageDtoModel;
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper;
import ctrip.android.destination.view.story.helper.GSTravelRecordCardDataHelper;
import ctrip.android.destination.view.story.helper.GSTripShootUserStatusMgr;
import ctrip.android.destination.view.story.util.GSDisplayUtil;
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper;
import ctrip.android.destination.view.story.v2.helper.GsTsNoDoubleClickUtils;
import ctrip.android.destination.view.story.v2.waterflow.cardview.GSTsHomeCardBottomView;
import ctrip.android.destination.view.story.v2.waterflow.cardview.GSTsHomeCardHeadView;
import ctrip.android.destination.view.story.v2.waterflow.helper.IGsTsPkOrVoteClickListener;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.GSLoginUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 社区-card-PK ViewHolder
 */
public class GsTsCardPKViewHolder extends GsTsCardBaseViewHolder {
    /**
     * Must be a FragmentActivity whenever a logged-out user taps a side, because getAction casts
     * it to start the login flow.
     */
    private final Context mContext;

    private final GSTsHomeCardHeadView mHeadView;      // 卡片顶部视图
    private final GSTsHomeCardBottomView mBottomView;  // 卡片底部视图

    private final TextView mTitleTv;
    private final ImageView mPkImg;
    private final RelativeLayout mRedRl;
    private final RelativeLayout mBlueRl;
    private final LinearLayout mPkLl;
    private final RelativeLayout mPkResultRl;
    private final TextView mPkResultLeftTv;
    private final TextView mPkResultRightTv;
    private final LinearLayout mPkResultLl;
    private final RelativeLayout mPkResultRedRl;
    private final RelativeLayout mPkResultBlueRl;
    private final TextView mPkResultRedNumTv;
    private final TextView mPkResultBlueNumTv;
    private final TextView mPkRedTv;
    private final TextView mPkBlueTv;
    private final ImageView mPkRedWin;
    private final ImageView mPkBlueWin;
    private final ImageView mPkResultMid;

    private final TextView mpkResultLeftCheckTv;
    private final TextView mpkResultRightCheckTv;

    private IGsTsPkOrVoteClickListener mClickListener;
    /**
     * Last item passed to onBindViewHolder. The click listeners read this field at tap time
     * instead of capturing it, so they act on whatever this holder was most recently bound to,
     * while position is the value captured at bind time.
     */
    private GSTravelRecordHomePageResultListModel model;
    /**
     * 40dp converted to pixels; the lowest weight a result bar may get, so a side with a tiny or
     * zero share still gets a visible bar.
     */
    private final int minPercentage;
    /**
     * Screen width in pixels, read once at construction; each side's percentage is scaled by it so
     * bar weights share the pixel scale of minPercentage.
     */
    private final int width;

    /**
     * mHeadView and mBottomView are dereferenced right here, so their ids must exist in the
     * inflated item layout.
     */
    public GsTsCardPKViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.mContext = context;

        mHeadView = itemView.findViewById(R.id.gs_ts_home_card_head_view);
        mBottomView = itemView.findViewById(R.id.gs_ts_home_card_bottom_view);
        mTitleTv = itemView.findViewById(R.id.gs_ts_home_card_pk_title);
        mPkImg = itemView.findViewById(R.id.gs_ts_home_card_pk_image);
        mRedRl = itemView.findViewById(R.id.gs_ts_home_card_pk_red_rl);
        mBlueRl = itemView.findViewById(R.id.gs_ts_home_card_pk_blue_rl);
        mPkLl = itemView.findViewById(R.id.gs_ts_home_card_pk_ll);
        mPkResultRl = itemView.findViewById(R.id.gs_ts_home_card_pk_result_rl);
        mPkResultLeftTv = itemView.findViewById(R.id.gs_ts_home_card_pk_result_le_tv);
        mPkResultRightTv = itemView.findViewById(R.id.gs_ts_home_card_pk_result_ri_tv);
        mPkResultLl = itemView.findViewById(R.id.gs_ts_home_card_pk_result_ll);
        mPkResultRedRl = itemView.findViewById(R.id.gs_ts_home_card_pk_result_red_rl);
        mPkResultBlueRl = itemView.findViewById(R.id.gs_ts_home_card_pk_result_blue_rl);
        mPkResultRedNumTv = itemView.findViewById(R.id.gs_ts_home_card_pk_result_red_num_tv);
        mPkResultBlueNumTv = itemView.findViewById(R.id.gs_ts_home_card_pk_result_blue_num_tv);
        mPkRedTv = itemView.findViewById(R.id.gs_ts_home_card_pk_red_tv);
        mPkBlueTv = itemView.findViewById(R.id.gs_ts_home_card_pk_blue_tv);
        mPkRedWin = itemView.findViewById(R.id.gs_ts_home_card_pk_red_win);
        mPkBlueWin = itemView.findViewById(R.id.gs_ts_home_card_pk_blue_win);
        mPkResultMid = itemView.findViewById(R.id.gs_ts_home_card_pk_result_tag_iv);

        mpkResultLeftCheckTv = itemView.findViewById(R.id.gs_ts_home_card_pk_result_le_check_tv);
        mpkResultRightCheckTv = itemView.findViewById(R.id.gs_ts_home_card_pk_result_ri_check_tv);

        // This holder is given to the head and bottom views as their trace callback, so their
        // tracking events are reported through it.
        mHeadView.setTraceCallBack(this);
        mBottomView.setTraceCallBack(this);
        minPercentage = GSDisplayUtil.dp2px(40.0F);
        width = GSSystemUtil.getScreenWidth();
    }

    /**
     * Data of any other type leaves every view untouched and only requests a layout. The head and
     * bottom views get card type 3, the same value passed to every trace call in this class.
     */
    @Override
    public void onBindViewHolder(final int position, @Nullable Object data) {
        if (data instanceof GSTravelRecordHomePageResultListModel) {
            // 卡片数据
            model = (GSTravelRecordHomePageResultListModel) data;
            // Returning here, or on a missing interact below, skips the listener setup and the
            // closing requestLayout, so those views keep what an earlier bind left in them.
            GSTravelRecordArticleSummaryCardModel cardModel = model.getArticle();
            if (cardModel == null) {
                return;
            }
            mHeadView.setTabName(getTabName());
            mHeadView.bindTopics(cardModel.getTopics());
            // 卡片头部view数据绑定
            mHeadView.setData(3, cardModel, position);
            // 底部evaluation 评论
            mBottomView.setData(3, model, position);
            // 投票卡片
            GsTsInteractCardModel interactData = cardModel.getInteract();
        // 图片
            if (cardModel.getImages() != null && !cardModel.getImages().isEmpty() && cardModel.getImages().get(0) != null) {
                // Only the first image is shown; with no images or a null first entry, mPkImg
                // keeps its current drawable.
                ImageLoaderHelper.displayImage(mPkImg, cardModel.getImages().get(0).getDynamicUrl());
            }
            // Without interact data only header, footer and image are bound; title, choices and
            // listeners are left as they were.
            if (interactData == null) {
                return;
            }

            // Defaults the listeners use when the list does not hold exactly two items or lacks a
            // side: an id of 0 and an empty name.
            long redId = 0L;
            long blueId = 0L;
            String redName = "";
            String blueName = "";
            // Exactly two items are required; any other count skips both the layout switch and the
            // side binding below.
            if (interactData.getInteractItems() != null && interactData.getInteractItems().size() == 2) {
                // 正式绑定
                // (1)是否是结果页还是选择前面
                if (!interactData.getIsInteract() && !interactData.getIsEnd()) {
                    // 选择前面
                    mPkResultRl.setVisibility(View.GONE);
                    mPkLl.setVisibility(View.VISIBLE);

                } else {
                    // 结果页
                    mPkResultRl.setVisibility(View.VISIBLE);
                    // Reached when the user has already voted or the PK has ended, so an ended PK
                    // shows results even to someone who never voted.
                    mPkLl.setVisibility(View.GONE);
                // (2)遍历数据(TagStyle == 1的哪一边就布局左边，TagStyle == 2就右边)
                    for (int i = 0; i < interactData.getInteractItems().size(); i++) {
                        // Items are matched to sides by tagStyle, not by list order: 1 fills the
                        // left (red) views and 2 the right (blue) ones. Any other value, or a null
                        // item, is ignored.
                        GSTSInteractItemInfo item = interactData.getInteractItems().get(i);
                        if (item != null) {
                            if (item.getTagStyle() == 1) {
                                // A side that is not the winner clears only its own badge, so
                                // the winner's badge shows whichever side comes first.
                                if (interactData.getIsEnd() && item.getIsWin()) {
                                    // 胜利者显示
                                    mPkRedWin.setVisibility(View.VISIBLE);
                                    mPkBlueWin.setVisibility(View.GONE);
                                } else {
                                    mPkRedWin.setVisibility(View.GONE);
                                }
                                // The percentage string is shown as given with a percent sign
                                // appended, e.g. "62" becomes "62%".
                                mPkResultRedNumTv.setText(String.format("%s%%", item.getPercentage()));
                                // 单选按钮
                                if (item.getIsChecked()) {
                                    // 选中
                                    mPkResultLeftTv.setText(item.getName());
                                    mpkResultLeftCheckTv.setVisibility(View.VISIBLE);
                                } else {
                                    // 没有选中
                                    mPkResultLeftTv.setText(item.getName());
                                    mpkResultLeftCheckTv.setVisibility(View.GONE);
                                }
                                // 设置各自的长度，占比过小时使用最小宽度
                                int tempPercentage = width * GsTsTransformUtil.parseInteger(item.getPercentage(), "") / 100;
                                LinearLayout.LayoutParams params;
                                if (tempPercentage < minPercentage) {
                                    params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, minPercentage);
                                    mPkResultRedRl.setLayoutParams(params);
                                } else {
                                    params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, tempPercentage);
                                    mPkResultRedRl.setLayoutParams(params);
                                }
                            } else if (item.getTagStyle() == 2) {
                                if (interactData.getIsEnd() && item.getIsWin()) {
                                    // 胜利者显示
                                    mPkRedWin.setVisibility(View.GONE);
                                    mPkBlueWin.setVisibility(View.VISIBLE);
                                } else {
                                    mPkBlueWin.setVisibility(View.GONE);
                                }
                                mPkResultBlueNumTv.setText(String.format("%s%%", item.getPercentage()));
                                mPkResultRightTv.setText(item.getName());
                                // 单选按钮
                                if (item.getIsChecked()) {
                                    // 选中
                                    mPkResultRightTv.setText(item.getName());
                                    mpkResultRightCheckTv.setVisibility(View.VISIBLE);
                                } else {
                                    // 没有选中
                                    mPkResultRightTv.setText(item.getName());
                                    mpkResultRightCheckTv.setVisibility(View.GONE);
                                }
                                // Same weight rule as the left side, applied to mPkResultBlueRl;
                                // the two weights together decide how their LinearLayout parent
                                // splits its width.
                                int tempPercentage = width * GsTsTransformUtil.parseInteger(item.getPercentage(), "") / 100;
                                LinearLayout.LayoutParams pr1;
                                if (tempPercentage < minPercentage) {
                                    pr1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, minPercentage);
                                    mPkResultBlueRl.setLayoutParams(pr1);
                                } else {
                                    pr1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, tempPercentage);
                                    mPkResultBlueRl.setLayoutParams(pr1);
                                }
                            }
                        }
                    }
                }
                // Runs in both states: it labels the choice buttons and records each side's id and
                // name for the click listeners. If two items share a tagStyle, the later one
                // overwrites the earlier.
                for (int i = 0; i < interactData.getInteractItems().size(); i++) {
                    GSTSInteractItemInfo item = interactData.getInteractItems().get(i);
                    if (item != null) {
                        if (item.getTagStyle() == 1) {
                            // PK左侧数据绑定
                            mPkRedTv.setText(item.getName());
                            redId = item.getItemId();
                            redName = item.getName();
                        } else if (item.getTagStyle() == 2) {
                            // PK右侧数据绑定
                            mPkBlueTv.setText(item.getName());
                            blueId = item.getItemId();
                            blueName = item.getName();
                        }
                    }
                }
            }

            // 设置数据和各种监听
            mTitleTv.setText(interactData.getName());
            // Effectively final copies, because the anonymous listeners below can only capture
            // such locals.
            long finalRedId = redId;
            String finalRedName = redName;
            mRedRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model.getArticle() != null) {
                        // The trace label is read from the result-layout text view, and flag "1"
                        // marks the left side as tagStyle 1 does; the vote itself is sent with the
                        // id and name captured at bind time.
                        GsCommunityTraceHelper.traceArticlePKClick(model.getArticle(), position, getTabName(), getTabPosition(), 3, mPkResultLeftTv.getText().toString(), "1");
                        getAction(finalRedId, finalRedName, model.getArticle().getArticleId(), model);
                    }
                }
            });
            long finalBlueId = blueId;
            String finalBlueName = blueName;
            mBlueRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model.getArticle() != null) {
                        // Mirror of the left listener, using the right result text and flag "2".
                        GsCommunityTraceHelper.traceArticlePKClick(model.getArticle(), position, getTabName(), getTabPosition(), 3, mPkResultRightTv.getText().toString(), "2");
                        getAction(finalBlueId, finalBlueName, model.getArticle().getArticleId(), model);
                    }

                }
            });

            // Card-wide tap: after the double-click guard it opens the article's jump URL, then
            // records both an article click trace and a PK picture click trace.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (GsTsNoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    if (model.getArticle() != null) {
                        GSTravelRecordBusHelper.go2UrlPage(GSTravelRecordCardDataHelper.getJumpUrl(model.getArticle().getUrls()));
                        GsCommunityTraceHelper.traceArticleClick(model.getArticle(), position, getTabName(), getTabPosition(), 3, model.getArticle().getAiExt(), model.getArticle().getContentExt());
                        GsCommunityTraceHelper.traceArticlePKPictureClick(model.getArticle(), position, getTabName(), getTabPosition(), 3);
                    }
                }
            });
        }
        // Reached after a full bind or when data has another type, so layout params changed on the
        // result bars take effect.
        itemView.requestLayout();
    }

    /**
     * Sends the user's pick for one side. The model parameter shadows the field, so the reply is
     * written into the model that was bound when the side was tapped, even if the holder is
     * rebound before the reply arrives.
     */
    private void getAction(final long itemId, final String itemName, final long articleId, final GSTravelRecordHomePageResultListModel model) {
        // A logged-out user is sent to login and the tap is dropped; no request is queued, so the
        // user must tap again after logging in.
        if (!GSTripShootUserStatusMgr.isLogin()) {
            // Throws ClassCastException if mContext is not a FragmentActivity.
            GSLoginUtil.startLogin((FragmentActivity) mContext);
            return;
        }
        GSApiManager.getInteractAction(getRequest(itemId, itemName, articleId), new GSCallback<GSTravelRecordHomeCardActionResponse>() {

            @Override
            public void onSuccess(@Nullable GSTravelRecordHomeCardActionResponse data) {
                // A null reply, a missing result or a false result flag is ignored and leaves
                // whichever layout is showing; only onFailure switches back to the choice layout.
                if (data == null || data.getResult() == null || !data.getResult().isResult()) {
                    return;
                }
                if (data.getInteract() == null) {
                    return;
                }
                // From here the result layout is shown, the footer gets the new interact for its
                // comment view and participant count (joinCount cast to int), and the new state is
                // saved into the article so a later rebind of this model renders from it.
                GsTsInteractCardModel resultData = data.getInteract();
                mBottomView.setCommentView(data.getInteract());
                mPkResultRl.setVisibility(View.VISIBLE);
                mPkLl.setVisibility(View.GONE);
                if (data.getInteract() != null) {
                    mBottomView.setBottomTvNum((int) data.getInteract().getJoinCount());
                    model.getArticle().setInteract(data.getInteract());
                }
                // With no items, or a null first item, the result layout stays visible while its
                // bars, numbers and badges keep their previous content.
                if (resultData.getInteractItems() == null || resultData.getInteractItems().isEmpty() || resultData.getInteractItems().get(0) == null) {
                    return;
                }
                // Unlike onBindViewHolder there is no two-item check here: every non-null item is
                // drawn by its tagStyle with the same badge, percentage, check mark and weight
                // rules as the bind path, so a change to either copy needs the same change in the
                // other.
                for (int i = 0; i < resultData.getInteractItems().size(); i++) {
                    GSTSInteractItemInfo item = resultData.getInteractItems().get(i);
                    if (item != null) {
                        // 单选按钮
                        if (item.getIsChecked()) {
                            // The checked item's name fills the footer prompt, which asks the user
                            // to say why they chose that side.
                            mBottomView.setPkOrVoteSelectName("说说为什么选择" + item.getName());
                        }
                        if (item.getTagStyle() == 1) {
                            // Badge rule as in the bind path: on an ended PK the winning side
                            // shows its badge and hides the other, while a non-winner hides only
                            // its own, so the result does not depend on item order.
                            if (data.getInteract() != null && data.getInteract().getIsEnd() && item.getIsWin()) {
                                // 胜利者显示
                                mPkRedWin.setVisibility(View.VISIBLE);
                                mPkBlueWin.setVisibility(View.GONE);
                            } else {
                                mPkRedWin.setVisibility(View.GONE);
                            }
                            mPkResultRedNumTv.setText(String.format("%s%%", item.getPercentage()));
                            if (item.getIsChecked()) {
                                mPkResultLeftTv.setText(item.getName());
                                mpkResultLeftCheckTv.setVisibility(View.VISIBLE);
                            } else {
                                mPkResultLeftTv.setText(item.getName());
                                mpkResultLeftCheckTv.setVisibility(View.GONE);
                            }
                            // Screen-width share floored at minPercentage, exactly as in
                            // onBindViewHolder.
                            int tempPercentage = width * GsTsTransformUtil.parseInteger(item.getPercentage(), "") / 100;
                            LinearLayout.LayoutParams pr;
                            if (tempPercentage < minPercentage) {
                                pr = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, minPercentage);
                                mPkResultRedRl.setLayoutParams(pr);
                            } else {
                                pr = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, tempPercentage);
                                mPkResultRedRl.setLayoutParams(pr);
                            }
                        } else if (item.getTagStyle() == 2) {
                            if (data.getInteract() != null && data.getInteract().getIsEnd() && item.getIsWin()) {
                                // 胜利者显示
                                mPkRedWin.setVisibility(View.GONE);
                                mPkBlueWin.setVisibility(View.VISIBLE);
                            } else {
                                mPkBlueWin.setVisibility(View.GONE);
                            }
                            mPkResultBlueNumTv.setText(String.format("%s%%", item.getPercentage()));
                            mPkResultRightTv.setText(item.getName());
                            if (item.getIsChecked()) {
                                mPkResultRightTv.setText(item.getName());
                                mpkResultRightCheckTv.setVisibility(View.VISIBLE);
                            } else {
                                mPkResultRightTv.setText(item.getName());
                                mpkResultRightCheckTv.setVisibility(View.GONE);
                            }
                            int tempPercentage = width * GsTsTransformUtil.parseInteger(item.getPercentage(), "") / 100;
                            LinearLayout.LayoutParams pr1;
                            if (tempPercentage < minPercentage) {
                                pr1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, minPercentage);
                                mPkResultBlueRl.setLayoutParams(pr1);
                            } else {
                                pr1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, tempPercentage);
                                mPkResultBlueRl.setLayoutParams(pr1);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(@Nullable Integer code, @Nullable String msg) {
                // On failure the card goes back to the choice layout so a side can be tapped
                // again.
                mPkResultRl.setVisibility(View.GONE);
                mPkLl.setVisibility(View.VISIBLE);
            }
        });



    }

    /**
     * Builds an action request of type 1 for the article; its checks list holds only one entry,
     * carrying the chosen item's id and name.
     */
    private GSTravelRecordHomeCardActionRequest getRequest(final long itemId, final String itemName, final long articleId) {
        GSTravelRecordHomeCardActionRequest request = new GSTravelRecordHomeCardActionRequest();
        request.setArticleId(articleId);
        request.setType(1);
        GSTSActionCheckModel checkModel = new GSTSActionCheckModel();
        checkModel.setItemId(itemId);
        checkModel.setName(itemName);
        List<GSTSActionCheckModel> checks = new ArrayList<>();
        checks.add(checkModel);
        request.setChecks(checks);
        return request;
    }

    /**
     * Stores the listener in mClickListener, replacing any earlier one.
     */
    public void setOnSubmitClickListener(IGsTsPkOrVoteClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

}
