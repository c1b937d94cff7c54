/*
 * Renders a card footer with the author avatar, name, VIP mark, like count and like button, in
 * either a single-line layout or a two-line layout, chosen by whether the card model has a remark
 * tag. configOperation binds a model and a card position. A like tap then looks up the card at
 * that position in the shared list from GSTravelRecordCardDataHelper and sends a like or
 * cancel_like request through GSApiManager. On the answer it updates the shown count, the icon or
 * animation, and the shared entry's flag and count. isTwoLines decides which set of views
 * setLikeCount, praiseAnim and renderLikeStatusPic write to, so configOperation must run first.
 */
package ctrip.android.destination.view.widget.tripshootview;

import ctrip.android.destination.R;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.view.story.entity.GSTravelHomeCardRemarkTagModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordActionRequest;
import ctrip.android.destination.view.story.entity.GSTravelRecordActionResponse;
import ctrip.android.destination.view.story.entity.GSTravelRecordArticleSummaryCardModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordCardOperationModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel;
import ctrip.android.destination.view.story.helper.GSTravelRecordCardDataHelper;
import ctrip.android.destination.view.story.helper.GSTripShootCodeMgr;
import ctrip.android.destination.view.story.helper.GSTripShootUserStatusMgr;
import ctrip.android.destination.view.story.util.GSTripShootNumberUtil;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.GSLoginUtil;

import java.util.List;

public class GSTravelRecordOperationBarView extends LinearLayout {
    /**
     * Tag ids compared with getTagId in setRemarkTag; any other id leaves the tag views as they
     * were.
     */
    public static final long SUBJECT = 1;
    public static final long EXPERT = 2;
    public static final long APPOINT = 3;
    public static final long FANS = 4;

    /**
     * Kept so likeAction can start login; the cast there means a login attempt needs this view
     * built with a FragmentActivity context.
     */
    private Context mContext;
    /**
     * Set by configOperation; true routes count, icon and animation to the two-line views.
     */
    private boolean isTwoLines = false;
    /**
     * True while a like request is pending; every answer path in the callback clears it.
     */
    private boolean isPraising = false;

    private ImageView mAvatarIv;
    private ImageView mVipIv;
    private TextView mAuthorNameTv;

    private RelativeLayout mPraiseLayout;
    private TextView mPraiseNumTv;
    private ImageView mLikeIv;

    private RelativeLayout mTodayBestLl;
    private TextView mTodayBestNameTv;
    private TextView mTodayBestIntroTv;

    private RelativeLayout mHeadRl;

    private RelativeLayout mTodayHeadRl;
    private ImageView mTodayAvatarIv;
    private ImageView mTodayVipIv;
    private RelativeLayout mTodayPraiseLayout;
    private TextView mTodayPraiseNumTv;
    private ImageView mTodayLikeIv;

    private TextView mAppointTv;
    private TextView mSubjectTv;
    private TextView mExpertTv;

    /**
     * The animation loaded on the latest successful like; it is reloaded each time.
     */
    private AnimationDrawable mPraiseAnim;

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

    private void initView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.gs_community_home_operation_barview, this, false);
        mAvatarIv = view.findViewById(R.id.community_home_operationview_avatar_iv);
        mVipIv = view.findViewById(R.id.community_home_operationview_vip_iv);
        mAuthorNameTv = view.findViewById(R.id.fragment_comment_name_tv);

        mPraiseLayout = view.findViewById(R.id.fragment_comment_praise_layout);
        mPraiseNumTv = view.findViewById(R.id.fragment_comment_praise_tv);
        mLikeIv = view.findViewById(R.id.fragment_comment_praise_iv);

        mTodayBestLl = view.findViewById(R.id.fragment_today_best_ll);
        mTodayBestNameTv = view.findViewById(R.id.fragment_today_best_name);
        mTodayBestIntroTv = view.findViewById(R.id.fragment_today_best_intro);

        mHeadRl = view.findViewById(R.id.fragment_avatar_rl);

        mTodayHeadRl = view.findViewById(R.id.fragment_today_best_avatar_rl);
        mTodayAvatarIv = view.findViewById(R.id.fragment_today_best_avatar_iv);
        mTodayVipIv = view.findViewById(R.id.fragment_today_best_vip_iv);
        mTodayPraiseLayout = view.findViewById(R.id.fragment_today_best_praise_layout);
        mTodayPraiseNumTv = view.findViewById(R.id.fragment_today_best_praise_tv);
        mTodayLikeIv = view.findViewById(R.id.fragment_today_best_praise_iv);

        mAppointTv = view.findViewById(R.id.fragment_community_home_item_title_appoint);
        mSubjectTv = view.findViewById(R.id.fragment_community_home_item_title_subject);
        mExpertTv = view.findViewById(R.id.fragment_community_home_item_title_expert);

        addView(view);
    }

    /**
     * A null model changes nothing, so the views keep their earlier binding. Each branch sets all
     * six visibility toggles, so a reused view never keeps the other layout's pieces. The icon and
     * count are rendered only after isTwoLines is set, so they land in the visible views.
     */
    public void configOperation(GSTravelRecordCardOperationModel cardOperationModel, final int position) {
        if (cardOperationModel != null) {
            if (cardOperationModel.getRemarkTag() != null) {
                isTwoLines = true;
                mTodayBestLl.setVisibility(View.VISIBLE);
                mAuthorNameTv.setVisibility(View.GONE);
                mHeadRl.setVisibility(View.GONE);
                mTodayHeadRl.setVisibility(View.VISIBLE);
                mTodayPraiseLayout.setVisibility(View.VISIBLE);
                mPraiseLayout.setVisibility(View.GONE);

                mTodayBestNameTv.setText(cardOperationModel.getAuthorName());
                setRemarkTag(cardOperationModel.getRemarkTag());
                ImageLoaderHelper.displayImageWithDefaultImage(mTodayAvatarIv, cardOperationModel.getAuthorCoverUrl(), R.drawable.gs_default_author_avatar);
                mTodayVipIv.setVisibility(cardOperationModel.getIsVipAuthor() ? View.VISIBLE : View.GONE);
            } else {
                isTwoLines = false;
                mHeadRl.setVisibility(View.VISIBLE);
                mTodayPraiseLayout.setVisibility(View.GONE);
                mPraiseLayout.setVisibility(View.VISIBLE);
                mTodayHeadRl.setVisibility(View.GONE);
                mTodayBestLl.setVisibility(View.GONE);
                mAuthorNameTv.setVisibility(View.VISIBLE);

                mAuthorNameTv.setText(cardOperationModel.getAuthorName());
                ImageLoaderHelper.displayImageWithDefaultImage(mAvatarIv, cardOperationModel.getAuthorCoverUrl(), R.drawable.gs_default_author_avatar);
                mVipIv.setVisibility(cardOperationModel.getIsVipAuthor() ? View.VISIBLE : View.GONE);
            }


            renderLikeStatusPic(cardOperationModel.getIsLike());
            setLikeCount(GSTripShootNumberUtil.sortNumber(cardOperationModel.getLikeCount(), 1));

            // Both praise containers get a fresh listener that captures this position, so a
            // rebound view acts on its current card. A GONE container receives no clicks, so only
            // the visible one responds.
            mPraiseLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    likeAction(position);
                }
            });
            mTodayPraiseLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    likeAction(position);
                }
            });
        }
    }


    /**
     * Called only with a non-null tag. Known ids 1 to 4 show exactly one of the four text views,
     * each holding the tag name.
     */
    private void setRemarkTag(GSTravelHomeCardRemarkTagModel remarkTagModel) {
        if (remarkTagModel.getTagId() == FANS) {
            mAppointTv.setVisibility(View.GONE);
            mSubjectTv.setVisibility(View.GONE);
            mExpertTv.setVisibility(View.GONE);
            mTodayBestIntroTv.setVisibility(View.VISIBLE);
            mTodayBestIntroTv.setText(remarkTagModel.getTagName());
        } else if (remarkTagModel.getTagId() == APPOINT) {
            mAppointTv.setVisibility(View.VISIBLE);
            mSubjectTv.setVisibility(View.GONE);
            mExpertTv.setVisibility(View.GONE);
            mTodayBestIntroTv.setVisibility(View.GONE);
            mAppointTv.setText(remarkTagModel.getTagName());
        } else if (remarkTagModel.getTagId() == SUBJECT) {
            mAppointTv.setVisibility(View.GONE);
            mSubjectTv.setVisibility(View.VISIBLE);
            mExpertTv.setVisibility(View.GONE);
            mTodayBestIntroTv.setVisibility(View.GONE);
            mSubjectTv.setText(remarkTagModel.getTagName());
        } else if (remarkTagModel.getTagId() == EXPERT) {
            mAppointTv.setVisibility(View.GONE);
            mSubjectTv.setVisibility(View.GONE);
            mExpertTv.setVisibility(View.VISIBLE);
            mTodayBestIntroTv.setVisibility(View.GONE);
            mExpertTv.setText(remarkTagModel.getTagName());
        }
    }

    /**
     * Reads the card from the shared list at tap time, not from the bound model, so it uses the
     * latest stored flag and count. It returns silently when the list is null, the position is at
     * or past its size, or the entry or its article is null.
     */
    private void likeAction(final int position) {
        List<GSTravelRecordHomePageResultListModel> mCardList = GSTravelRecordCardDataHelper.getCardList();
        if (mCardList == null || mCardList.size() <= position) {
            return;
        }
        GSTravelRecordHomePageResultListModel resultListModel = mCardList.get(position);

        if (resultListModel == null) {
            return;
        }
        GSTravelRecordArticleSummaryCardModel cardModel = resultListModel.getArticle();
        if (cardModel == null) {
            return;
        }
        // Final snapshots that the callbacks compute from after the request answers.
        final boolean isLiked = cardModel.getIsLike();
        final long articleId = cardModel.getArticleId();
        final long likeCount = cardModel.getLikeCount();
        if (!GSTripShootUserStatusMgr.isLogin()) {
            // A user who is not logged in is sent to login, and no request is made.
            GSLoginUtil.startLogin((FragmentActivity) mContext);
        } else {
            GSTravelRecordActionRequest request = new GSTravelRecordActionRequest();
            // The action follows the stored flag: liked sends cancel_like, not liked sends like.
            final String actionName = isLiked ? "cancel_like" : "like";
            request.setAction(actionName);
            request.setTargetType("article");
            request.setTargetId(articleId);
            request.setUid(GSTripShootUserStatusMgr.getUID());
            request.setFlag("");
            // Taps are dropped while a request is in flight. The flag is cleared whenever the
            // request answers.
            if (!isPraising) {
                isPraising = true;

                GSApiManager.tripShootAction(request, new GSCallback() {
                    @Override
                    public void onSuccess(@Nullable Object response) {
                        handleActionSuccess((GSTravelRecordActionResponse) response);
                    }

                    @Override
                    public void onFailure(@Nullable Integer errType, @Nullable String errMsg) {
                        // Shows a toast and then writes back the original flag. Because the flag
                        // is unchanged, the stored count stays, and the shown count is untouched.
                        CommonUtil.showToast(isLiked ? "取消点赞失败" : "点赞失败");
                        resetLikeStatusData(position, articleId, isLiked);
                        isPraising = false;
                    }

                    private void handleActionSuccess(@Nullable GSTravelRecordActionResponse response) {
                        // An empty response just frees the button, with no toast and no state
                        // change. A response with a null result does the same through the clear
                        // below.
                        if (response == null) {
                            isPraising = false;
                            return;
                        }
                        if (response.getResult() != null) {
                            if (response.getResult().isResult()) {
                                praiseAnim(actionName);
                                String message;
                                if (response.getRewardInfo() != null && !TextUtils.isEmpty(response.getRewardInfo().getMessage())) {
                                    message = response.getRewardInfo().getMessage();
                                } else {
                                    message = isLiked ? "取消点赞成功" : "点赞成功";
                                }
                                CommonUtil.showToast(message);
                                // Example: a snapshot of 5 with isLiked false shows 6, and the
                                // stored flag becomes true. The shown count comes from the
                                // snapshot, while resetLikeStatusData moves the stored count by
                                // one from its own current value.
                                long likeCountInt = likeCount + (isLiked ? -1 : 1);
                                setLikeCount(GSTripShootNumberUtil.sortNumber(likeCountInt, 1));
                                resetLikeStatusData(position, articleId, !isLiked);
                            } else {
                                // A rejected action changes no state; it shows the server text, or
                                // the default failure text when that is empty.
                                CommonUtil.showToast(TextUtils.isEmpty(response.getResult().getResultText()) ? (isLiked ? "取消点赞失败" : "点赞失败") : response.getResult().getResultText());
                            }
                        }
                        isPraising = false;

                    }
                });
                // Logged only when a request was actually sent, with the flag from before the
                // action.
                GSTripShootCodeMgr.tripShootLikeClickCode(isLiked, cardModel.getArticleTitle(),
                        cardModel.getTopics(), cardModel.getArticleId(), position);
            }
        }
    }

    /**
     * Sets the stored like flag and, when that changes it, moves the stored count by one in the
     * matching direction. For example, 5 not liked with isLiked true becomes 6, and 5 liked with
     * false becomes 4; a flag already equal to isLiked keeps the count. Positions past the list
     * end, and an entry there that is null or holds no article or another article, are ignored.
     */
    private void resetLikeStatusData(int position, long articleId, boolean isLiked) {
        // Looks the card up again because the list may have changed while the request was pending;
        // the article id check keeps a shifted position from updating the wrong card.
        List<GSTravelRecordHomePageResultListModel> mCardList =
                GSTravelRecordCardDataHelper.getCardList();
        if (mCardList != null && position < mCardList.size() && mCardList.get(position) != null
                && mCardList.get(position).getArticle() != null
                && mCardList.get(position).getArticle().getArticleId() == articleId) {
            GSTravelRecordArticleSummaryCardModel articleCard = mCardList.get(position).getArticle();
            if (articleCard.getIsLike() != isLiked) {
                articleCard.setLikeCount(articleCard.getLikeCount() + (isLiked ? 1 : -1));
            }
            articleCard.setIsLike(isLiked);

        }
    }

    /**
     * Writes to the counter of whichever layout configOperation chose.
     */
    private void setLikeCount(String likeCount) {
        if (isTwoLines) {
            mTodayPraiseNumTv.setText(likeCount);
        } else {
            mPraiseNumTv.setText(likeCount);
        }
    }

    /**
     * 播放点赞的动画
     */
    private void praiseAnim(String actionName) {
        // "like" loads the animation list fresh, sets it as the visible icon's background and
        // starts it unless it is already running. Any other action sets the static drawable that
        // renderLikeStatusPic uses for the not-liked state.
        if ("like".equals(actionName)) {
            mPraiseAnim = (AnimationDrawable) getResources().getDrawable(
                    R.drawable.gs_ctloadingbarview_praise_animationlist);
            if (isTwoLines) {
                mTodayLikeIv.setBackgroundDrawable(mPraiseAnim);
            } else {
                mLikeIv.setBackgroundDrawable(mPraiseAnim);
            }


            if (mPraiseAnim != null && !mPraiseAnim.isRunning()) {
                mPraiseAnim.start();
            }
        } else {
            Drawable praiseAnim = getResources().getDrawable(1090650450);
            if (isTwoLines) {
                mTodayLikeIv.setBackgroundDrawable(praiseAnim);
            } else {
                mLikeIv.setBackgroundDrawable(praiseAnim);
            }

        }

    }

    /**
     * 渲染点赞状态的图片
     */
    private void renderLikeStatusPic(boolean isLiked) {
        // Liked uses the praise drawable; not liked uses the same static drawable as the cancel
        // path in praiseAnim. configOperation calls this only after isTwoLines is set.
        if (isLiked) {
            if (isTwoLines) {
                mTodayLikeIv.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.gs_persoalpublishinit_praise));
            } else {
                mLikeIv.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.gs_persoalpublishinit_praise));
            }
        } else {
            if (isTwoLines) {
                mTodayLikeIv.setBackgroundDrawable(getResources()
                        .getDrawable(1090650450));
            } else {
                mLikeIv.setBackgroundDrawable(getResources()
                        .getDrawable(1090650450));
            }
        }
    }
}
