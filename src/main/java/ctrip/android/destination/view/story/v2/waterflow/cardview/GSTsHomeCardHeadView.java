/*
 * Renders the header row of a feed card: author avatar, VIP badge, nickname, a subtitle made of
 * identity text and publish time, an identity tag, a topic and a follow button. setTabName should
 * be called before setData, because setData and handleTags read the tab name to decide whether the
 * follow button and the "followed" label appear. setData stores the card type, trace data and
 * author, then binds the avatar and the follow and tag state. A tap on the follow area reports to
 * the trace callback, then calls the follow API; on success it updates the author's follow flag,
 * redraws the tags and posts the author on CtripEventBus. A tap anywhere else on the row reports
 * an author click and opens the author's user URL.
 */
package ctrip.android.destination.view.story.v2.waterflow.cardview;

import ctrip.android.destination.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.view.story.entity.GSTravelRecordAttentionResponse;
import ctrip.android.destination.view.story.entity.GSTravelRecordAuthorDtoModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordTopicDtoModel;
import ctrip.android.destination.view.story.entity.GsTripShootAuthorTag;
import ctrip.android.destination.view.story.entity.v2.ICardHeaderData;
import ctrip.android.destination.view.story.entity.v2.ICardTraceData;
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper;
import ctrip.android.destination.view.story.helper.GSTripShootUserStatusMgr;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.GSLoginUtil;
import ctrip.android.destination.view.widget.GsTsIdentityTagView;

import java.util.List;

public class GSTsHomeCardHeadView extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    private ImageView mAvatarImg;
    private ImageView mVipIv;
    private TextView mUserNameTv;
    private TextView mSubTitleTv;
    private TextView mYourFollowTv;
    private GsTsIdentityTagView mIntroTv;
    private RelativeLayout mRightRl;
    private TextView mTopicTv;
    private TextView mSubTitleTimeTv;
    /**
     * Compared with "关注" in setData and handleTags; on that tab the follow button is hidden and
     * handleTags never shows the followed label.
     */
    private String tabName = "";

    public GSTsHomeCardHeadView(Context context) {
        super(context);
        initView(context);
    }

    public GSTsHomeCardHeadView(Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GSTsHomeCardHeadView(Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Card type from the last setData call, passed back unchanged to the trace callback on clicks.
     */
    private int type;
    private @Nullable HeadViewTraceCallBack traceCallBack;

    public void setTraceCallBack(@Nullable HeadViewTraceCallBack traceCallBack) {
        this.traceCallBack = traceCallBack;
    }

    /**
     * Every constructor calls this to bind the child views; both the row itself and right_rl use
     * this view as their click listener, and onClick tells them apart.
     */
    private void initView(Context context) {
        this.mContext = context;
        setOrientation(HORIZONTAL);
        inflate(context, 1090715911, this);
        mAvatarImg = findViewById(R.id.avatar_iv);
        mVipIv = findViewById(R.id.avatar_vip_iv);
        mUserNameTv = findViewById(R.id.user_name_tv);
        mSubTitleTv = findViewById(R.id.sub_title_ts);
        mIntroTv = findViewById(R.id.user_personal_intro_tv);
        mYourFollowTv = findViewById(R.id.your_follow_ts);
        mRightRl = findViewById(R.id.right_rl);
        mTopicTv = findViewById(R.id.topic_tv);
        mSubTitleTimeTv = findViewById(R.id.sub_title_time_tv);
        setOnClickListener(this);
        mRightRl.setOnClickListener(this);
    }

    /**
     * With a null author nothing is changed, so a recycled row keeps whatever it showed before.
     */
    private void bindAvatar(@Nullable GSTravelRecordAuthorDtoModel authorDtoModel, String publishTimeDisplay) {
        if (authorDtoModel != null) {
            mUserNameTv.setText(authorDtoModel.getNickName());
            mUserNameTv.requestLayout();
            if (authorDtoModel.getCoverImage() != null) {
                String headUrl = authorDtoModel.getCoverImage().getDynamicUrl();
                if (TextUtils.isEmpty(headUrl)) {
                    // Clearing the cached URL makes the next non-empty URL load again, even if it
                    // matches the one shown earlier.
                    currentHeadUrl = "";
                    mAvatarImg.setImageResource(1090650466);
                } else {
                    // only reload when the avatar url changed
                    if (!headUrl.equals(currentHeadUrl)) {
                        currentHeadUrl = headUrl;
                        // The default image is set before the async load so a recycled row does
                        // not show the previous author's avatar while loading; the same resource
                        // is passed as the loader's default image.
                        mAvatarImg.setImageResource(1090650466);
                        ImageLoaderHelper.displayImageWithDefaultImage(mAvatarImg,
                                headUrl,
                                1090650466);
                    }
                }
            } else {
                currentHeadUrl = "";
                mAvatarImg.setImageResource(1090650466);
            }
            if (!TextUtils.isEmpty(authorDtoModel.getVIcon())) {
                mVipIv.setVisibility(VISIBLE);
                ImageLoaderHelper.displayImage(mVipIv, authorDtoModel.getVIcon());
            } else {
                mVipIv.setVisibility(GONE);
            }
            // With both parts present, the time gets a "·" prefix so it reads after the identity,
            // e.g. "Guide" and "2h" show as "Guide" and "·2h"; if only one part is present it is
            // shown alone without the dot.
            if (!TextUtils.isEmpty(authorDtoModel.getIdentityDesc()) && !TextUtils.isEmpty(publishTimeDisplay)) {
                mSubTitleTv.setVisibility(VISIBLE);
                mSubTitleTimeTv.setVisibility(VISIBLE);
                mSubTitleTv.setText(authorDtoModel.getIdentityDesc());
                mSubTitleTimeTv.setText(String.format("·%s", publishTimeDisplay));
                mSubTitleTv.requestLayout();
                mSubTitleTimeTv.requestLayout();
            } else {
                if (!TextUtils.isEmpty(authorDtoModel.getIdentityDesc())) {
                    mSubTitleTv.setVisibility(VISIBLE);
                    mSubTitleTv.setText(authorDtoModel.getIdentityDesc());
                    mSubTitleTv.requestLayout();
                } else {
                    mSubTitleTv.setVisibility(GONE);
                }
                if (!TextUtils.isEmpty(publishTimeDisplay)) {
                    mSubTitleTimeTv.setVisibility(VISIBLE);
                    mSubTitleTimeTv.setText(publishTimeDisplay);
                    mSubTitleTimeTv.requestLayout();
                } else {
                    mSubTitleTimeTv.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Last avatar URL handed to the image loader; empty means no remote avatar is loaded.
     */
    private String currentHeadUrl = "";

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    /**
     * Only the first topic is shown, wrapped in hashes, so a topic named "Beach" shows as
     * "#Beach#"; a null or empty list, or a null first entry, hides the view.
     */
    public void bindTopics(List<GSTravelRecordTopicDtoModel> topics) {
        if (topics == null || topics.isEmpty() || topics.get(0) == null) {
            mTopicTv.setVisibility(GONE);
        } else {
            mTopicTv.setVisibility(VISIBLE);
            mTopicTv.setText(String.format("#%s#", topics.get(0).getTopicName()));
            mTopicTv.requestLayout();
        }
    }

    private @Nullable ICardTraceData traceData;
    private @Nullable GSTravelRecordAuthorDtoModel author = null;

    /**
     * The author is cleared before the null check, so null data leaves the author null and clicks
     * only report to the trace callback; the child views keep their old content.
     */
    public void setData(int type, ICardHeaderData data, int position) {
        this.type = type;
        author = null;
        this.traceData = data;
        if (data == null) {
            return;
        }
        author = data.getAuthor();
        String publishTimeDisplay = data.getPublishTimeDisplay();
        bindAvatar(author, publishTimeDisplay);
        handleTags(author);
        // Logged-out users always see the follow button and no followed label, overriding what
        // handleTags chose, for example for a host author.
        if (!GSTripShootUserStatusMgr.isLogin()) {
            mRightRl.setVisibility(VISIBLE);
            mYourFollowTv.setVisibility(GONE);
        }
        // Applied last, so on this tab the follow button is hidden whatever login or follow state
        // set above.
        if (TextUtils.equals("关注", tabName)) {
            mRightRl.setVisibility(GONE);
        }
    }

    /**
     * Unlike bindTopics, this takes the topic text directly and does not request a layout.
     */
    public void setTopic(String topics) {
        if (TextUtils.isEmpty(topics)) {
            mTopicTv.setVisibility(GONE);
        } else {
            mTopicTv.setVisibility(VISIBLE);
            mTopicTv.setText(String.format("#%s#", topics));
        }
    }

    /**
     * Sets follow state first and tags second, so a present tag hides the followed label even for
     * an author who is already followed.
     */
    private void handleTags(@Nullable GSTravelRecordAuthorDtoModel authorDtoModel) {
        if (authorDtoModel == null) {
            return;
        }
        // A followed author (outside the "关注" tab) gets the label and no button; otherwise the
        // button shows unless the author is the host, and the label is hidden.
        if (authorDtoModel.getIsFollow() && !TextUtils.equals("关注", tabName)) {
            mYourFollowTv.setVisibility(VISIBLE);
            mRightRl.setVisibility(GONE);
        } else {
            if (authorDtoModel.getIsHost()) {
                mRightRl.setVisibility(GONE);
            } else {
                mRightRl.setVisibility(VISIBLE);
            }
            mYourFollowTv.setVisibility(GONE);
        }
        if (authorDtoModel.getShowTagList() == null || authorDtoModel.getShowTagList().isEmpty()
                || authorDtoModel.getShowTagList().get(0) == null) {
            mIntroTv.setVisibility(GONE);
        } else {
            mYourFollowTv.setVisibility(GONE);
            GsTripShootAuthorTag tag = authorDtoModel.getShowTagList().get(0);
            mIntroTv.updateData(tag);
            mIntroTv.requestLayout();
        }
    }

    /**
     * A logged-out user is sent to login and no request is made; that cast needs the view's
     * context to be a FragmentActivity.
     */
    private void attention(@Nullable GSTravelRecordAuthorDtoModel authorDtoModel) {
        if (authorDtoModel == null) {
            return;
        }
        if (!GSTripShootUserStatusMgr.isLogin()) {
            GSLoginUtil.startLogin((FragmentActivity) mContext);
            return;
        }

        GSApiManager.tripShootAttention(authorDtoModel.getClientAuth(),
                new GSCallback<GSTravelRecordAttentionResponse>() {
                    @Override
                    public void onSuccess(@org.jetbrains.annotations.Nullable GSTravelRecordAttentionResponse model) {
                        if (model == null) {
                            CommonUtil.showToast("关注失败");
                            return;
                        }
                        // A response whose result flag is false is treated as a failure, the same
                        // as a null response.
                        if (!model.getResult().isResult()) {
                            CommonUtil.showToast("关注失败");
                            return;
                        }
                        int attentionType = model.getAttentionType();
                        // Type 0 counts as failure here, even though resetUserAttentionStatus has
                        // an unfollow message for 0.
                        if (attentionType == 0) {
                            CommonUtil.showToast("关注失败");
                            return;
                        }
                        // The toast is shown first; the author's flag, the tags and the event-bus
                        // post follow.
                        resetUserAttentionStatus(attentionType, true);
                        resetUserFollowStatus(authorDtoModel, attentionType);
                    }

                    @Override
                    public void onFailure(@org.jetbrains.annotations.Nullable Integer errorCode,
                            @org.jetbrains.annotations.Nullable String errorMsg) {
                        CommonUtil.showToast("出错啦，还不能关注哦~");
                    }
                });
    }

    /**
     * 1 gives the follow-success text, 2 the mutual-follow text and 0 the unfollowed text; any
     * other value leaves the text empty.
     */
    private void resetUserAttentionStatus(int attentionType, boolean showToast) {
        String text = "";
        if (attentionType == 1) {
            text = "关注成功";
        } else if (attentionType == 2) {
            text = "你们已相互关注，成为笔记好友～";
        } else if (attentionType == 0) {
            text = "已取消关注";
        }
        if (showToast) {
            CommonUtil.showToast(text);
        }
    }

    private void resetUserFollowStatus(GSTravelRecordAuthorDtoModel authorDtoModel, int attentionType) {
        // Types 1 and 2 both mean followed, so a mutual follow (2) also sets the flag to true.
        authorDtoModel.setIsFollow(attentionType == 1 || attentionType == 2);
        handleTags(authorDtoModel);
        // The same model object is posted after the row is redrawn, so subscribers get the updated
        // follow flag.
        CtripEventBus.post(authorDtoModel);
    }

    @Override
    public void onClick(View v) {
        // The follow click is reported even when traceData is null, but the author-click branch
        // below reports only with non-null traceData.
        if (v.getId() == R.id.right_rl) {
            if (traceCallBack != null) {
                traceCallBack.traceArticleFollowClick(traceData, type);
            }
            if (author != null) {
                attention(author);
            }
        } else if (v == this) {
            if (traceCallBack != null && traceData != null) {
                traceCallBack.traceArticleAuthorClick(traceData, type);
            }
            if (author != null) {
                GSTravelRecordBusHelper.go2UrlPage(author.getUserUrl());
            }
        }
    }

    /**
     * Implemented by the card's owner to report clicks; both methods get the trace data and card
     * type stored by setData.
     */
    public interface HeadViewTraceCallBack {

        void traceArticleAuthorClick(@Nullable ICardTraceData data, int type);

        void traceArticleFollowClick(@Nullable ICardTraceData data, int type);
    }
}
