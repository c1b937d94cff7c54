/*
 * Renders the bottom strip of a waterflow card and handles the actions on it. setData picks a
 * layout by card type: a topic line, vote cards with an inline comment list and comment box,
 * comment cards, live cards, or article cards with like and comment counts and a POI link. Likes
 * and "want go" favorites are sent through GSApiManager after a login check, and the result
 * updates the views and notifies other screens via the event bus or event center. The comment box
 * opens CommentInputDialog, for which this view is both click listener and result callback, and
 * restores a locally cached draft for the article. Tracking and comment navigation go out through
 * two optional callbacks.
 */
package ctrip.android.destination.view.story.v2.waterflow.cardview;

import ctrip.android.destination.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.basecupui.toast.ToastUtil;
import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.GSTSInteractItemInfo;
import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.GsTsCommentCardModel;
import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.GsTsInteractCardModel;
import ctrip.android.destination.view.gshome.mvp.subviews.GsCircleImageView;
import ctrip.android.destination.view.story.entity.GSTravelRecordActionRequest;
import ctrip.android.destination.view.story.entity.GSTravelRecordActionResponse;
import ctrip.android.destination.view.story.entity.GSTravelRecordArticleSummaryCardModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardCollectionRequest;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardCommentRequest;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardCommentResponse;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordLiveModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordPoiDtoModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordTopic;
import ctrip.android.destination.view.story.entity.GSTravelRecordcardCommentSave;
import ctrip.android.destination.view.story.entity.GsFeedsComment;
import ctrip.android.destination.view.story.entity.GsTsHomeCardCollectItemModel;
import ctrip.android.destination.view.story.entity.GsTsHomeCardCollectionResponse;
import ctrip.android.destination.view.story.entity.v2.ICardItemData;
import ctrip.android.destination.view.story.entity.v2.ICardTraceData;
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper;
import ctrip.android.destination.view.story.helper.GSTripShootUserStatusMgr;
import ctrip.android.destination.view.story.v2.comment.CommentInfoUtil;
import ctrip.android.destination.view.story.v2.comment.CommentInputDialog;
import ctrip.android.destination.view.story.v2.waterflow.adapter.GsTsCardCommentAdapter;
import ctrip.android.destination.view.story.v2.waterflow.viewholder.BaseRecyclerViewHolder;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.GSLoginUtil;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is rebound to successive cards through setData. Listeners set in initView read the
 * fields at click time. Those set in initListener and getPoiName capture the model passed at bind
 * time.
 */
public class GSTsHomeCardBottomView extends LinearLayout implements View.OnClickListener, CommentInputDialog.OnBntClickListener, CommentInputDialog.ResponseCarCommentCallBack {
    private Context mContext;
    private GsCircleImageView mTypeIconImg;
    private TextView mBottomTv;
    private RelativeLayout mWantGoRl;
    private RelativeLayout mPriseRl;
    private ImageView mPriseImg;
    private TextView mPriseNumTv;
    private RelativeLayout mReviewRl;
    private View mLeftRl;
    private TextView mReviewTv;
    private ImageView mAvatarImg;
    private TextView mCommentInputTv;
    private RelativeLayout mReCommentInput;

    /**
     * Card type from the last setData call: 6 topic, 3 or 4 vote card, 5 comment card, 13 live,
     * any other value an article card. It is passed to every trace callback.
     */
    private int type;

    /**
     * Blocks overlapping like requests: it is set before the request is sent and cleared in each
     * response branch.
     */
    private boolean isPraising = false;

    /**
     * Set only by the vote and article branches of setData, so after a topic, comment or live card
     * is bound it still holds the previously bound article.
     */
    private GSTravelRecordArticleSummaryCardModel modelCard;
    /**
     * Favorite product type chosen by setWantGo from the POI type and read by
     * getCollectionRequest; empty means the POI type is not favoritable here.
     */
    private String ProductType = "";

    /**
     * Set only for vote cards; used for the comment box, its tracking and the draft lookup.
     */
    private long articleId;

    private RecyclerView mCommentView;

    private LinearLayout mPriseReviewLl;


    private GsTsCardCommentAdapter commentAdapter;

    private CommentInputDialog commentInputDialog;

    private String endDisplayTime = "";

    /**
     * Index of this article's draft in modelTempComment's list, or -1 when there is none; handed
     * to the dialog and reset whenever that draft is dropped.
     */
    private int positioncomment = -1;

    /**
     * Drafts loaded from local storage under "comment"/"info" when the comment box is opened;
     * onSuccess removes the posted draft and writes the list back.
     */
    private GSTravelRecordcardCommentSave modelTempComment;

    @Nullable
    private CardCommentCallBack commentCallBack;

    /**
     * Receives article-comment navigation requests from the count button and from taps on listed
     * comments.
     */
    public void setCommentCallBack(@Nullable CardCommentCallBack commentCallBack) {
        this.commentCallBack = commentCallBack;
    }

    @Nullable
    private CardBottomViewTraceCallBack traceCallBack;

    /**
     * A trace callback that also implements CardCommentCallBack replaces the comment callback.
     * Call setCommentCallBack after this to use a different one.
     */
    public void setTraceCallBack(@Nullable CardBottomViewTraceCallBack traceCallBack) {
        this.traceCallBack = traceCallBack;
        if (traceCallBack instanceof CardCommentCallBack) {
            this.commentCallBack = (CardCommentCallBack) traceCallBack;
        }
    }

    /**
     * Taken from the bound card in setData and passed to trace and comment callbacks; may be null.
     */
    @Nullable
    private ICardTraceData traceBean;

    public GSTsHomeCardBottomView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public GSTsHomeCardBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GSTsHomeCardBottomView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Inflates the layout into this view, so every findViewById below relies on that layout's ids.
     * The adapter and these listeners are created once and survive rebinding.
     */
    private void initView(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        inflate(context, 1090715910, this);
        mTypeIconImg = findViewById(R.id.default_icon);
        mBottomTv = findViewById(R.id.poi_name_tv);
        mWantGoRl = findViewById(R.id.want_go_rl);
        mPriseReviewLl = findViewById(R.id.ll_prise_review);
        mPriseRl = findViewById(R.id.ll_prise);
        mPriseImg = findViewById(R.id.img_prise);
        mPriseNumTv = findViewById(R.id.tv_prise_num);
        mReviewRl = findViewById(R.id.ll_review);
        mReviewTv = findViewById(R.id.tv_review);
        mLeftRl = findViewById(R.id.left_rl);
        mCommentView = findViewById(R.id.comment_view);
        mReCommentInput = findViewById(R.id.re_input_comment);
        mAvatarImg = findViewById(R.id.input_comment_avatar_img);
        mCommentInputTv = findViewById(R.id.input_comment_text_view);

        // The adapter reports each comment exposure, which is forwarded with the current type and
        // traceBean.
        commentAdapter = new GsTsCardCommentAdapter(new GsTsCardCommentAdapter.CommentBindDataCallBack() {
            @Override
            public void traceExpose(long commentId, String ruleType) {
                if (traceCallBack != null)
                    traceCallBack.traceArticleCommentExpose(traceBean, type, commentId, ruleType);
            }
        });
        mCommentView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mCommentView.setAdapter(commentAdapter);

        // Tapping a listed comment opens that article at that comment and traces the click with
        // the comment's rule type.
        commentAdapter.setOnItemClickListener(new BaseRecyclerViewHolder.OnItemClickListener<GsFeedsComment>() {
            @Override
            public void onItemClick(BaseRecyclerViewHolder holder, View view, GsFeedsComment bean) {
                if (commentCallBack != null) {
                    commentCallBack.bottomCommentClick(bean.getArticleId(), bean.getCommentId());
                }

                if (traceCallBack != null)
                    traceCallBack.traceArticleOutCommentClick(traceBean, type, bean.getCommentId(), bean.getRuleType());
            }
        });

        mReviewRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping the comment count opens comments for the trace bean's trace id with
                // comment id 0, only when a trace bean is bound; the click is traced either way.
                if (traceBean != null) {
                    if (commentCallBack != null)
                        commentCallBack.bottomCommentClick(traceBean.getTraceId(), 0);
                }

                if (traceCallBack != null)
                    traceCallBack.traceArticleCommentClick(traceBean, type);
            }
        });
        // The comment box is handled by this view's own onClick.
        mReCommentInput.setOnClickListener(this);
    }

    /**
     * Shows the user's stored head photo from key-value storage, or the default image when no
     * photo is stored.
     */
    private void setAvatarImag() {
        String uri = CTKVStorage.getInstance().getString("sh_head_img", "headPhoto", "");
        if (!uri.isEmpty()) {
            ImageLoaderHelper.displayImageWithDefaultImage(mAvatarImg, uri, 1090650466);
        } else {
            mAvatarImg.setImageResource(1090650466);
        }
    }


    /**
     * Binds one card. type is stored before any null check. When articleBean, or the sub-model the
     * type needs, is null, the method returns early and the views keep what they showed before.
     * position is only forwarded to the helpers.
     */
    public void setData(final int type, GSTravelRecordHomePageResultListModel articleBean, final int position) {
        this.type = type;
        if (articleBean == null) {
            return;
        }
        traceBean = articleBean.getTraceBean();
        // Topic card: hides the want-go and like/comment blocks and shows only the participant
        // line. End time "E" and count "12" give "E · 12人已参与", and without an end time the line is
        // "12人已参与".
        if (type == 6) {
            GSTravelRecordTopic topic = articleBean.getTopic();
            if (topic == null) {
                return;
            }
            mWantGoRl.setVisibility(GONE);
            mPriseReviewLl.setVisibility(GONE);
            String endTime = topic.getEndTimeDisplay();
            String partCount = topic.getParticipantCount();
            if (!TextUtils.isEmpty(endTime)) {
                mBottomTv.setText(endTime + " · " + partCount + "人已参与");
            } else {
                mBottomTv.setText(partCount + "人已参与");
            }
            mBottomTv.requestLayout();
            mTypeIconImg.setImageDrawable(ContextCompat.getDrawable(mContext, 1090650658));
        } else if (type == 4 || type == 3) {
            modelCard = articleBean.getArticle();
            if (modelCard == null) {
                return;
            }
            setAvatarImag();
            articleId = modelCard.getArticleId();
            mWantGoRl.setVisibility(GONE);
            mPriseReviewLl.setVisibility(GONE);
            setCommentData();
            String inputCommentTitle = "说说你投票的理由吧";
            // Before the user has commented, the prompt asks for a reason. Once the card is
            // commented, the fixed resource string replaces it.
            if (!modelCard.getIsCommented()) {
                if (modelCard.getInteract() != null && modelCard.getInteract().getInteractItems() != null) {
                    List<GSTSInteractItemInfo> list = modelCard.getInteract().getInteractItems();
                    // Each checked item overwrites the title, so with several checked items the
                    // last one wins. Type 4 keeps the generic vote prompt even when an item is
                    // checked.
                    for (GSTSInteractItemInfo interactItemInfo : list) {
                        if (interactItemInfo == null || !interactItemInfo.getIsChecked())
                            continue;
                        if (type == 3) {
                            inputCommentTitle = "说说为什么选择" + interactItemInfo.getName();
                        }
                    }
                }
            } else {
                inputCommentTitle = mContext.getResources().getString(1091174520);
            }
            setCommentView(modelCard.getInteract());
            setPkOrVoteSelectName(inputCommentTitle);
            // A card without vote data shows no participant line. endDisplayTime keeps this card's
            // end time, empty when it has none, for setBottomTvNum.
            if (modelCard.getInteract() == null) {
                mBottomTv.setText("");
            } else if (!TextUtils.isEmpty(modelCard.getInteract().getEndDisplayTime())) {
                endDisplayTime = modelCard.getInteract().getEndDisplayTime();
                mBottomTv.setText(modelCard.getInteract().getEndDisplayTime() + " · " + modelCard.getInteract().getJoinCount() + "人已参与");
            } else {
                endDisplayTime = "";
                mBottomTv.setText(modelCard.getInteract().getJoinCount() + "人已参与");
            }
            mBottomTv.requestLayout();
            mTypeIconImg.setImageDrawable(ContextCompat.getDrawable(mContext, 1090650658));
        } else if (type == 5) {

            // Comment card: POI link and like button, no comment count; likes here target the
            // comment, not the article.
            GsTsCommentCardModel eventBean = articleBean.getComment();
            if (eventBean == null) {
                return;
            }
            getPoiName(eventBean, position, type);
            mTypeIconImg.setImageDrawable(ContextCompat.getDrawable(mContext, 1090650657));
            mReviewRl.setVisibility(GONE);

            // A zero count shows empty text rather than "0".
            if (eventBean.getLikeCount() != 0) {
                mPriseNumTv.setText(String.valueOf(eventBean.getLikeCount()));
                mPriseNumTv.setVisibility(VISIBLE);
            } else {
                mPriseNumTv.setText("");
            }
            mPriseImg.setImageDrawable(eventBean.getIsLike() ? ContextCompat.getDrawable(mContext, 1090650341)
                    : ContextCompat.getDrawable(mContext, 1090650340));
            // Rebinding the like listener so it acts on this card's model.
            initListener(eventBean, position, type);
        } else if (type == 13) {
            // Live card: the whole bottom view is hidden when the live has no POI, otherwise only
            // the POI link is shown.
            mPriseReviewLl.setVisibility(GONE);
            GSTravelRecordLiveModel liveModel = articleBean.getLive();
            if (null == liveModel)
                return;
            if (liveModel.getPoi() == null) {
                this.setVisibility(GONE);
            } else {
                this.setVisibility(VISIBLE);
                getPoiName(liveModel, position, type);
                mTypeIconImg.setImageDrawable(ContextCompat.getDrawable(mContext, 1090650657));
            }
        } else {
            // Any other type is an article card with POI link, like count and comment count.
            modelCard = articleBean.getArticle();
            if (modelCard == null) {
                return;
            }
            setCommentData();
            getPoiName(modelCard, position, type);
            mTypeIconImg.setImageDrawable(ContextCompat.getDrawable(mContext, 1090650657));
            if (modelCard.getLikeCount() != 0) {
                mPriseNumTv.setText(String.valueOf(modelCard.getLikeCount()));
                mPriseNumTv.setVisibility(VISIBLE);
            } else {
                mPriseNumTv.setText("");
            }

            mPriseImg.setImageDrawable(modelCard.getIsLike() ? ContextCompat.getDrawable(mContext, 1090650341)
                    : ContextCompat.getDrawable(mContext, 1090650340));

            if (modelCard.getCommentCount() != 0) {
                mReviewTv.setText(String.valueOf(modelCard.getCommentCount()));
            } else {
                mReviewTv.setText("");
            }
            initListener(modelCard, position, type);
        }

    }

    /**
     * Shows the comment box only when the interact data allows interaction, tracing an exposure
     * each time it is shown. Missing data hides it.
     */
    public void setCommentView(GsTsInteractCardModel bean) {
        if (bean == null) {
            mReCommentInput.setVisibility(GONE);
            return;
        }

        if (bean.getIsInteract()) {

            if (this.traceCallBack != null)
                traceCallBack.traceArticleInputCommentViewExpose(traceBean, this.type, articleId, "o_gs_tripshoot_community_home_cmtbox_expose");

            mReCommentInput.setVisibility(VISIBLE);
        } else {
            mReCommentInput.setVisibility(GONE);
        }

    }

    /**
     * Replaces the like click listener on each bind so it acts on the model, position and type of
     * the current card.
     */
    private void initListener(final ICardItemData model, final int position, final int type) {
        mPriseRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                likeAction(model, position, type);
            }
        });
    }

    /**
     * Toggles the like on an article or comment after a login check, then updates the count, icon
     * and model from the server result.
     */
    private void likeAction(final ICardItemData data, int position, int type) {
        if (data == null) {
            return;
        }
        final boolean isLiked = data.getIsLike();
        final long articleId = data.getArticleId();
        // A liked comment card can't be unliked from here. Article likes toggle both ways.
        if (isLiked && type == 5) {
            return;
        }
        final long likeCount = data.getLikeCount();
        // When not logged in, login starts and nothing is sent; mContext must be a
        // FragmentActivity for this cast.
        if (!GSTripShootUserStatusMgr.isLogin()) {
            GSLoginUtil.startLogin((FragmentActivity) mContext);
        } else {
            final GSTravelRecordActionRequest actionRequest = new GSTravelRecordActionRequest();
            actionRequest.setAction(isLiked ? "cancel_like" : "like");
            String url;
            boolean isComment = false;
            // Comment likes use the comment id and the comment endpoint. Article likes use the
            // article id and the article endpoint. isComment is passed to the API call.
            if (type == 5) {
                actionRequest.setTargetType("comment");
                actionRequest.setTargetId(data.getCommentId());
                actionRequest.setTargetSubType("comment");
                url = "20725/json/action";
                isComment = true;
            } else {
                actionRequest.setTargetType("article");
                actionRequest.setTargetId(articleId);
                url = "14045/json/action";
            }

            actionRequest.setUid(GSTripShootUserStatusMgr.getUID());
            actionRequest.setFlag("");

            // Only one like request runs at a time; a tap during a pending request is dropped.
            if (isPraising) {
                return;
            }
            isPraising = true;
            GSApiManager.tripShootV2Action(actionRequest, url, isComment, new ctrip.android.destination.library.utils.communication.GSCallback<GSTravelRecordActionResponse>() {
                @Override
                public void onSuccess(@Nullable GSTravelRecordActionResponse responseData) {
                    // A null response or null result shows a failure toast and leaves the icon and
                    // count unchanged.
                    if (responseData != null && responseData.getResult() != null) {
                        if (traceCallBack != null)
                            traceCallBack.traceArticleLikeClick(data, type, isLiked);

                        if (responseData.getResult().isResult()) {
                            String tip = "点赞成功";
                            if (responseData.getRewardInfo() != null && !TextUtils.isEmpty(responseData.getRewardInfo().getMessage())) {
                                tip = responseData.getRewardInfo().getMessage();
                            } else if (isLiked) {
                                tip = "取消点赞成功";
                            }
                            CommonUtil.showToast(tip);
                            // The count comes from the value captured at tap time. Count 5 while
                            // liked gives 4. Count 0 while liked would give -1, which is shown as
                            // "0".
                            long numLike = likeCount + (isLiked ? -1 : 1);
                            setLikeCount(numLike < 0 ? "0" : String.valueOf(numLike));
                            // setLikeImg sees the state change and so also moves the model's own
                            // count by one, keeping it in step with the text just set.
                            setLikeImg(data, !isLiked);
                        } else {
                            String tip = TextUtils.isEmpty(responseData.getResult().getResultText()) ? (isLiked ? "取消点赞失败" : "点赞失败") : responseData.getResult().getResultText();
                            CommonUtil.showToast(tip);
                        }
                        isPraising = false;
                    } else {
                        CommonUtil.showToast("点赞失败");
                        isPraising = false;
                    }
                }

                @Override
                public void onFailure(@Nullable Integer errorCode, @Nullable String errorMessage) {
                    CommonUtil.showToast(isLiked ? "取消点赞失败" : "点赞失败");
                    // On failure the same state is reapplied, so setLikeImg keeps the model count
                    // and broadcasts the unchanged state.
                    setLikeImg(data, isLiked);
                    isPraising = false;
                }
            });
        }
    }

    /**
     * Writes the new like state into the model and, when that changes it, adjusts its count by ±1.
     * The number view is hidden while the count is 0 and shown again once it is not.
     * Other views are notified through the event bus with a minimal comment model carrying the
     * article id, comment id, state and count.
     */
    private void setLikeImg(ICardItemData data, boolean isLiked) {
        if (data.getIsLike() != isLiked) {
            data.setLikeCount(data.getLikeCount() + (isLiked ? 1 : -1));
        }
        data.setIsLike(isLiked);
        mPriseNumTv.setVisibility(data.getLikeCount() == 0 ? GONE : VISIBLE);
        mPriseImg.setImageDrawable(data.getIsLike() ? ContextCompat.getDrawable(mContext, 1090650341)
                : ContextCompat.getDrawable(mContext, 1090650340));


        GsTsCommentCardModel likeRefreshModel = new GsTsCommentCardModel();
        likeRefreshModel.setIsLike(data.getIsLike());
        likeRefreshModel.setArticleId(data.getArticleId());
        likeRefreshModel.setCommentId(data.getCommentId());
        likeRefreshModel.setLikeCount(data.getLikeCount());
        CtripEventBus.post(likeRefreshModel);
    }

    private void setLikeCount(String count) {
        mPriseNumTv.setText(count);
    }

    /**
     * Binds the POI link and the want-go button from the model's POI, capturing its id, name, type
     * and app URL for the click listeners. Without a POI the button is hidden and the link is made
     * invisible but keeps its space.
     */
    private void getPoiName(final ICardItemData model, final int position, final int type) {
        GSTravelRecordPoiDtoModel poiModel = model.getPoi();
        if (poiModel != null) {
            final String poiName = poiModel.getPoiName();
            String appUrl = null;
            if (poiModel.getPoiExt() != null) {
                // The jump URL is read from the POI's extension map under "appUrl" and stays null
                // when absent.
                appUrl = (String) poiModel.getPoiExt().get("appUrl");
            }
            final long poiId = poiModel.getPoiId();
            final int poiType = poiModel.getPoiType();
            if (poiModel.getIsCollect()) {
                mWantGoRl.setVisibility(GONE);
            } else {
                mWantGoRl.setVisibility(VISIBLE);
            }
            // An empty POI name makes the link invisible rather than gone, so the row keeps its
            // layout.
            if (!TextUtils.isEmpty(poiName)) {
                mLeftRl.setVisibility(VISIBLE);
                mBottomTv.setText(poiName);
                mBottomTv.requestLayout();
            } else {
                mLeftRl.setVisibility(INVISIBLE);
            }
            // setWantGo decides the final button visibility, also hiding it for POI types it can't
            // favorite.
            setWantGo(poiModel.getIsCollect(), poiModel.getPoiType());
            final String jumpUrl = appUrl;
            mLeftRl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    GSTravelRecordBusHelper.go2UrlPage(jumpUrl);
                    if (traceCallBack != null)
                        traceCallBack.traceClickPoi(model, type, poiId, poiName, poiType);
                }
            });

            mWantGoRl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (traceCallBack != null)
                        traceCallBack.traceArticleCollectClick(model, type);
                    // Favorites the POI; the article id only goes into the sync message.
                    getCollection(poiId, model.getArticleId());
                }
            });
        } else {
            mWantGoRl.setVisibility(GONE);
            mLeftRl.setVisibility(INVISIBLE);
        }
    }

    /**
     * When not logged in, login starts. Result code 0 hides the button and broadcasts a CardWantGo
     * message with the article and POI ids on "tripshoot_pagedatasync", so other pages can reflect
     * the favorite. Any other result code shows no toast.
     */
    private void getCollection(final long poiId, final long articleId) {
        if (!GSTripShootUserStatusMgr.isLogin()) {
            GSLoginUtil.startLogin((FragmentActivity) mContext);
        } else {
            GSApiManager.getCollection(getCollectionRequest(poiId), new ctrip.android.destination.library.utils.communication.GSCallback<GsTsHomeCardCollectionResponse>() {
                @Override
                public void onSuccess(@Nullable GsTsHomeCardCollectionResponse responseData) {
                    if (responseData == null) {
                        CommonUtil.showToast("收藏失败");
                        return;
                    }
                    if (responseData.getResultCode() == 0) {
                        CommonUtil.showToast("收藏成功");
                        mWantGoRl.setVisibility(GONE);

                        JSONObject intent = new JSONObject();
                        try {
                            intent.put("actionKey", "CardWantGo");
                            JSONObject data = new JSONObject();
                            data.put("tripshootid", articleId);
                            data.put("poiId", poiId);
                            intent.put("actionContent", data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        CtripEventCenter.getInstance().sendMessage("tripshoot_pagedatasync", intent);
                    }
                }

                @Override
                public void onFailure(@Nullable Integer errorCode, @Nullable String errorMessage) {

                    CommonUtil.showToast("收藏失败");
                }
            });
        }
    }

    /**
     * Builds a one-item favorite request of biz type DEST. It takes the product type from the last
     * setWantGo call, so that call must have run for this POI.
     */
    private GSTravelRecordHomeCardCollectionRequest getCollectionRequest(final long poiId) {
        GSTravelRecordHomeCardCollectionRequest collectionRequest = new GSTravelRecordHomeCardCollectionRequest();
        collectionRequest.setUID(GSLoginUtil.getUserId());

        List<GsTsHomeCardCollectItemModel> list = new ArrayList<>();

        GsTsHomeCardCollectItemModel item = new GsTsHomeCardCollectItemModel();
        item.setBizType("DEST");
        item.setProductID(String.valueOf(poiId));
        item.setProductType(ProductType);
        list.add(item);

        collectionRequest.setFavoriteList(list);
        return collectionRequest;
    }

    // Maps the POI type to the favorite product type; unsupported types hide the "want go" button
    private void setWantGo(boolean isCollect, int poiType) {
        switch (poiType) {
            case 2:
                ProductType = "DEST_FOOD";
                break;
            case 3:
                ProductType = "DEST_SPOTPOI";
                break;
            case 5:
                ProductType = "DEST_SHOPPING";
                break;
            case 6:
                ProductType = "DEST_LIFE";
                break;
            case 7:
                ProductType = "DEST_AIRPORT";
                break;
            default:
                ProductType = "";
                break;
        }
        // A POI that is already collected hides the button whatever its type.
        if (isCollect) {
            mWantGoRl.setVisibility(GONE);
            return;
        }
        if (TextUtils.isEmpty(ProductType)) {
            mWantGoRl.setVisibility(GONE);
        } else {
            mWantGoRl.setVisibility(VISIBLE);
        }
    }

    /**
     * Refreshes the participant count for the vote card bound last, reusing its stored end time.
     * End time "E" and 8 give "E · 8人已参与".
     */
    public void setBottomTvNum(int num) {
        if (!TextUtils.isEmpty(endDisplayTime)) {
            mBottomTv.setText(endDisplayTime + " · " + num + "人已参与");
        } else {
            mBottomTv.setText(num + "人已参与");
        }
        mBottomTv.requestLayout();
    }

    /**
     * Needs modelCard to be set by a vote or article bind. A commented card shows the fixed
     * resource string whatever name is passed.
     */
    public void setPkOrVoteSelectName(String name) {

        if (!modelCard.getIsCommented()) {
            mCommentInputTv.setText(name);
        } else {
            mCommentInputTv.setText(mContext.getResources().getString(1091174520));
        }
    }

    /**
     * A null list hides the comment list. An empty list still shows it, with no rows. The current
     * type goes to the adapter with the list.
     */
    public void setCommentData() {
        if (modelCard.getFeedsCommentList() == null) {
            mCommentView.setVisibility(GONE);
        } else {
            mCommentView.setVisibility(VISIBLE);
            commentAdapter.setData(modelCard.getFeedsCommentList(), this.type);
        }

    }


    /**
     * Called by the dialog on post. It traces the publish and builds a POST request for the bound
     * article with content encoding and both tag flags on. The request is then handed to the
     * dialog via inputRequest.
     */
    @Override
    public void onPostClick(CommentInputDialog commentInputDialog) {

        if (traceCallBack != null)
            traceCallBack.traceArticleInputCommentPublish(traceBean, this.type, articleId, "c_gs_tripshoot_community_home_cmtbox_post");

        GSTravelRecordHomeCardCommentRequest request = new GSTravelRecordHomeCardCommentRequest();
        request.setAction("POST");
        request.setContentEncode(true);
        request.setNeedInteractTag(true);
        request.setNeedShowTag(true);
        request.setUid(GSLoginUtil.getUserId());

        GSTravelRecordHomeCardCommentRequest.CommentData bean = new GSTravelRecordHomeCardCommentRequest.CommentData();

        bean.setArticleId(articleId);

        request.setComment(bean);
        commentInputDialog.inputRequest(request);
    }

    @Override
    public void onSuccess(GSTravelRecordHomeCardCommentResponse
                                  responseModel, int position) {
        // position is the index of the posted draft in the cached list. An index past the list end
        // leaves the drafts untouched, otherwise the draft is removed and the list saved.
        if (modelTempComment.getCommentBeanList().size() > position) {
            modelTempComment.getCommentBeanList().remove(position);
            positioncomment = -1;
            CommentInfoUtil.putObject(mContext, modelTempComment, "comment", "info");
        }

        // A null response or comment, or empty content, counts as a failed post.
        if (responseModel != null && responseModel.getComment() != null && !responseModel.getComment().getContent().isEmpty()) {

            if (modelCard.getFeedsCommentList() == null)
                modelCard.setFeedsCommentList(new ArrayList<GsFeedsComment>());

            int n = modelCard.getFeedsCommentList().size();
            // Content arrives Base64 encoded. It is decoded, and newline characters are removed
            // before it is stored for display.
            String content = decodeToString(responseModel.getComment().getContent());
            responseModel.getComment().setContent(content.replaceAll("\\n*", ""));
            // Appended at the end: n is the current size of the list.
            modelCard.getFeedsCommentList().add(n, responseModel.getComment());
            // Marking the card commented switches the prompt to the fixed string, and
            // setCommentData redraws the list with the new comment.
            modelCard.setIsCommented(true);
            setPkOrVoteSelectName(mContext.getResources().getString(1091174520));
            setCommentData();
        } else {
            ToastUtil.show("评论失败！");
        }

    }

    // Comment content comes back Base64 encoded; returns "" if it can't be decoded
    private static String decodeToString(String json) {
        String decode = "";
        try {
            byte[] decodedBytes = Base64.decode(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            decode = new String(decodedBytes);
        } catch (Exception e) {

        }
        return decode;
    }

    @Override
    public void onFailure() {
        ToastUtil.show("评论失败！");
    }

    /**
     * Only the comment box id is handled. The cached drafts are loaded, this article's entry is
     * found and dropped if CommentInfoUtil reports it expired. The dialog then opens with the
     * draft index and the current prompt text.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.re_input_comment) {

            if (this.traceCallBack != null)
                traceCallBack.traceArticleInputCommentViewClick(traceBean, type, articleId, "c_gs_tripshoot_community_home_cmtbox_click");

            // The dialog is created on the first tap and reused afterwards.
            if (commentInputDialog == null) {
                commentInputDialog = new CommentInputDialog(1091239968);
            }

            modelTempComment = CommentInfoUtil.getObject(mContext, "comment", "info");
            // Only the first entry matching this article is considered; the loop stops there.
            if (modelTempComment != null && modelTempComment.getCommentBeanList().size() >= 1) {
                positioncomment = -1;
                for (GSTravelRecordcardCommentSave.CommentBean bean : modelTempComment.getCommentBeanList()) {
                    if (bean != null && bean.getArticleId() == articleId) {
                        positioncomment = modelTempComment.getCommentBeanList().indexOf(bean);
                        if (CommentInfoUtil.isOverTime(bean.getTime(), System.currentTimeMillis())) {
                            modelTempComment.getCommentBeanList().remove(positioncomment);
                            positioncomment = -1;
                            CommentInfoUtil.putObject(mContext, modelTempComment, "comment", "info");
                        }
                        break;
                    }
                }
            } else {
                // With no cached drafts an empty list is used, so the dialog always gets a
                // non-null container.
                modelTempComment = new GSTravelRecordcardCommentSave();
                modelTempComment.setCommentBeanList(new ArrayList<GSTravelRecordcardCommentSave.CommentBean>());
                positioncomment = -1;
            }
            commentInputDialog.setCommentContent(modelTempComment, positioncomment, articleId, mCommentInputTv.getText().toString());
            commentInputDialog.setOnclickListener(GSTsHomeCardBottomView.this, this);
            commentInputDialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "CommentInputDialog");
            // The soft keyboard is toggled 100 ms after the dialog is shown, not synchronously.
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mContext != null) {
                        ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }, 100);
        }
    }

    /**
     * Implemented by the host to open an article's comments. commentId 0 comes from the count
     * button, a real id from a listed comment.
     */
    public interface CardCommentCallBack {

        void bottomCommentClick(long articleId, long commentId);
    }

    /**
     * Tracking hooks for each interaction. traceBean may be null. traceArticleLikeClick,
     * traceArticleCollectClick and traceClickPoi receive the card model instead of the trace bean.
     */
    public interface CardBottomViewTraceCallBack {
        void traceArticleCollectClick(@Nullable ICardTraceData traceBean, int type);

        /**
         * cancelLike receives the state before the tap, so true means the tap was an unlike.
         */
        void traceArticleLikeClick(@Nullable ICardTraceData traceBean, int type, boolean cancelLike);

        void traceArticleInputCommentViewExpose(@Nullable ICardTraceData traceBean, int type, long articleId, String eventCode);

        void traceArticleInputCommentViewClick(@Nullable ICardTraceData traceBean, int type, long articleId, String eventCode);

        void traceArticleInputCommentPublish(@Nullable ICardTraceData traceBean, int type, long articleId, String eventCode);

        void traceArticleCommentExpose(@Nullable ICardTraceData traceBean, int type, long commentId, String eventCode);

        void traceArticleOutCommentClick(@Nullable ICardTraceData traceBean, int type, long commentId, String eventCode);

        void traceArticleCommentClick(@Nullable ICardTraceData traceBean, int type);

        void traceClickPoi(ICardItemData traceBean, int type, long poiId, String poiName, int poiType);
    }
}
