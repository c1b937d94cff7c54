/*
 * Renders a card's bottom bar from an operation model: author avatar, VIP badge, author name, like
 * count and like icon. Tapping the praise area runs likeAction, which reads the card again from
 * the shared list in GSTravelRecordCardDataHelper at the bound position. It sends the user to
 * login if needed, and otherwise sends a like or cancel_like request through GSApiManager. The
 * reply updates this bar's count and icon and, through resetLikeStatusData, the liked flag and
 * count stored in that shared list, so the card shows the same state when it is bound again.
 */
package ctrip.android.destination.view.widget.travelrecord;

import ctrip.android.destination.R;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.view.story.entity.GSTravelRecordActionRequest;
import ctrip.android.destination.view.story.entity.GSTravelRecordActionResponse;
import ctrip.android.destination.view.story.entity.GSTravelRecordArticleSummaryCardModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordCardOperationModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel;
import ctrip.android.destination.view.story.helper.GSTravelRecordCardDataHelper;
import ctrip.android.destination.view.story.helper.GSTripShootUserStatusMgr;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.GSLoginUtil;
import ctrip.android.destination.view.util.GSTravelRecordNumberUtil;

import java.util.List;

/**
 * 记游卡片操作栏布局
 */
public class GSTravelRecordOperationBarView extends LinearLayout{

    private ImageView mAvatarIv, mVipIv, mLikeIv;
    private TextView mAuthorNameTv, mPraiseNumTv;
    /**
     * Used to start login, which casts it to FragmentActivity, so the view must be created with
     * such a context.
     */
    private Context mContext;
    private RelativeLayout mPraiseLayout;
    public GSTravelRecordOperationBarView(Context context) {
        super(context);
        initView(context);
    }

    public GSTravelRecordOperationBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GSTravelRecordOperationBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context mContext) {
        this.mContext = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.gs_travel_record_home_latest_list_item_bottom_layout, this, false);
       mAvatarIv = view.findViewById(R.id.sdv_travel_record_home_list_item_bottom_avatar);
       mVipIv = view.findViewById(R.id.iv_travel_record_home_list_item_bottom_vip);
       mAuthorNameTv = view.findViewById(R.id.tv_travel_record_home_list_item_bottom_author_name);
       mPraiseLayout = view.findViewById(R.id.rl_travel_record_home_list_item_bottom_praise);
       mPraiseNumTv = view.findViewById(R.id.tv_travel_record_home_list_item_bottom_praise_num);
       mLikeIv = view.findViewById(R.id.iv_travel_record_home_list_item_bottom_praise_state);
       addView(view);
    }

    /**
     * operationModel must be non-null. The click listener captures only the position, so a tap
     * acts on whatever card sits at that index in the shared list, not on this model.
     */
    public void configOperation(GSTravelRecordCardOperationModel operationModel, final int position) {

        boolean isLike = operationModel.getIsLike();

        // 布局
        ImageLoaderHelper.displayImageWithDefaultImage(mAvatarIv, operationModel.getAuthorCoverUrl(), R.drawable.gs_travel_record_user_head_big_img);
        mVipIv.setVisibility(operationModel.getIsVipAuthor() ? View.VISIBLE: View.GONE);
        setLikeStatusPic(isLike);
        mAuthorNameTv.setText(operationModel.getAuthorName());
        // Like counts use two decimals, so 15678 shows as "1.57w".
        setLikeCount(GSTravelRecordNumberUtil.sortNumber(operationModel.getLikeCount(), 2));
        mPraiseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点赞接口
                likeAction(position);
            }
        });

    }

    /**
     * like相关操作
     */
    private void likeAction(final int position) {
        List<GSTravelRecordHomePageResultListModel> list = GSTravelRecordCardDataHelper.getCardList();

        // Gives up silently when the list is missing or the position is past its end.
        if (list == null || list.size() <= position) {
            return;
        }

        GSTravelRecordArticleSummaryCardModel diaryCardModel = GSTravelRecordCardDataHelper.sortArticleModel(list.get(position).getArticle());
        GSTravelRecordCardOperationModel operationModel = diaryCardModel.getOperationModel();

        // These values are captured before the request, so both callbacks work from the state the
        // tap saw even if the list changes meanwhile.
        final boolean isLiked = operationModel.getIsLike();
        final long articleId = operationModel.getArticleId();
        final String targetType = operationModel.getTargetType();
        final long likeCount = operationModel.getLikeCount();

        // 没有登陆就去登陆页进行登陆
        if (!GSTripShootUserStatusMgr.isLogin()) {
            // 跳转到登陆页
            GSLoginUtil.startLogin((FragmentActivity) mContext);
            return;
        }

        // 执行点赞操作
        GSTravelRecordActionRequest params = new GSTravelRecordActionRequest();
        // The current flag picks the action: a liked card sends "cancel_like", any other card
        // sends "like".
        params.setAction(isLiked ? "cancel_like" : "like");
        params.setTargetType(targetType);
        params.setTargetId(articleId);
        params.setUid(GSTripShootUserStatusMgr.getUID());
        params.setFlag("");
        GSApiManager.tripShootAction(params, new GSCallback() {
            @Override
            public void onSuccess(@org.jetbrains.annotations.Nullable Object o) {
                // The result object is cast to GSTravelRecordActionResponse; onActionResponse is a
                // plain method of this callback, not an override.
                onActionResponse((GSTravelRecordActionResponse)o);
            }

            @Override
            public void onFailure(@org.jetbrains.annotations.Nullable Integer errorCode, @org.jetbrains.annotations.Nullable String msg) {
                // -- 失败
                CommonUtil.showToast(isLiked ? "取消点赞失败" : "点赞失败");
                // The stored flag is written back to its value before the tap; since it normally
                // already matches, the stored count stays as it is.
                resetLikeStatusData(position, articleId, isLiked);
            }
            public void onActionResponse(@org.jetbrains.annotations.Nullable GSTravelRecordActionResponse response) {

                // A null response or a null result shows no message and changes nothing.
                if (response != null && response.getResult() != null) {
                    if (response.getResult().isResult()) {
                        // -- 成功
                        String successMsg;
                        // A non-empty reward message replaces the default success text.
                        if (response.getRewardInfo() != null &&
                                !TextUtils.isEmpty(response.getRewardInfo().getMessage())) {
                            successMsg = response.getRewardInfo().getMessage();
                        } else {
                            successMsg = isLiked ? "取消点赞成功" : "点赞成功";
                        }
                        CommonUtil.showToast(successMsg);

                        // 更新相关状态
                        long newCount = isLiked ? likeCount - 1 : likeCount + 1;

                        // The count comes from the value before the tap: liking at 9999 gives
                        // 10000 and shows "1.0w", and cancelling at 1 gives 0 and shows "0".
                        setLikeCount(GSTravelRecordNumberUtil.sortNumber(newCount, 2));
                        setLikeStatusPic(!isLiked);
                        // Stores the flipped flag; resetLikeStatusData then moves the stored count
                        // by one so it matches the figure shown.
                        resetLikeStatusData(position, articleId, isLiked ? false: true);
                    } else {
                        // 接口结果为失败
                        String failureMsg;
                        // The server's result text is used when present, otherwise a default
                        // failure message.
                        if (TextUtils.isEmpty(response.getResult().getResultText())) {
                            failureMsg = isLiked ? "取消点赞失败" : "点赞失败";
                        } else {
                            failureMsg = response.getResult().getResultText();
                        }
                        CommonUtil.showToast(failureMsg);
                        resetLikeStatusData(position, articleId, isLiked);
                    }
                }

            }
        });

    }

    /**
     * Writes the liked flag into the shared list and, when it differs from the stored flag, adds 1
     * to the stored count when it is true, or subtracts 1 when it is false. A position past the
     * list end, or an entry there that is null or holds no article or another article, is ignored.
     */
    private void resetLikeStatusData(int position, long articleId, boolean originLiked) {

        List<GSTravelRecordHomePageResultListModel> list = GSTravelRecordCardDataHelper.getCardList();
        GSTravelRecordHomePageResultListModel model = position < list.size() ? list.get(position) : null;
        GSTravelRecordArticleSummaryCardModel dataModel = model == null ? null : model.getArticle();
        // Checking the article id keeps a late reply from changing a different card that now sits
        // at the same position after the list was refilled.
        if (dataModel == null || dataModel.getArticleId() != articleId) {
            return;
        }
        boolean storedLiked = dataModel.getIsLike();
        dataModel.setIsLike(originLiked);
        // Example: stored false and new true give flag true and a count going from 41 to 42; when
        // the flags already match, only the flag is written.
        if (storedLiked != originLiked) {
            dataModel.setLikeCount(dataModel.getLikeCount() + (originLiked? 1: -1));
        }
    }


    private void setLikeCount(String likeCount) {
        mPraiseNumTv.setText(likeCount);
    }

    /**
     * Changes only the icon; the stored data is updated separately through resetLikeStatusData.
     */
    private void setLikeStatusPic(boolean isLiked) {
        if (isLiked) {
            mLikeIv.setImageResource(R.drawable.gs_travel_record_user_star_img);
        } else {
            mLikeIv.setImageResource(R.drawable.gs_travel_record_user_not_star_img);
        }
    }
}
