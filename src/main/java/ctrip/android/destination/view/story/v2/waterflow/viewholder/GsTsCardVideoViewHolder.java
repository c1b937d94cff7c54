/*
 * Binds a feed item to a video card: head and bottom views, one text line taken from the title or
 * else the content, and a muted embedded player. Binding calls initVideo, which skips rebuilding
 * the player and just calls play when the player's tag already equals the bound URL. play writes
 * the URL into that tag, and onPause and release clear it, so the tag marks which URL the player
 * last started. Tapping the card opens video playback, and the progress listener posts a risk-info
 * event once playback reaches 5000 ms.
 */
package ctrip.android.destination.view.story.v2.waterflow.viewholder;

import ctrip.android.destination.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.destination.view.story.entity.GSTravelRecordArticleSummaryCardModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel;
import ctrip.android.destination.view.story.entity.GSTravelRiskInfo;
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper;
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper;
import ctrip.android.destination.view.story.v2.waterflow.cardview.GSTsHomeCardBottomView;
import ctrip.android.destination.view.story.v2.waterflow.cardview.GSTsHomeCardHeadView;
import ctrip.android.destination.view.story.v2.waterflow.cardview.GsTsCardBestTodayView;
import ctrip.base.ui.videoplayer.player.CTVideoPlayer;
import ctrip.base.ui.videoplayer.player.CTVideoPlayerModel;
import ctrip.base.ui.videoplayer.player.event.OnVideoPlayerProgressChangedListener;

import java.util.Map;

/**
 * 视频卡片
 */

public class GsTsCardVideoViewHolder extends GsTsCardBaseViewHolder {
    private CTVideoPlayer mPlayer;
    private View playIcon;
    private GSTsHomeCardHeadView mHeadView;
    private GSTsHomeCardBottomView mBottomView;
    private RelativeLayout mFlowRl;
    private TextView mFlowRightTv;
    private TextView mContentTv;
    private GsTsCardBestTodayView bestTodayView;
    @Nullable
    private String videoPath;
    @Nullable
    private GSTravelRecordHomePageResultListModel model;

    /**
     * Latches once playback reaches 5000 ms so the risk event is posted only once per crossing; a
     * callback below 5000 ms clears it, so playing past 5000 ms again posts another event.
     */
    private boolean isValidView = false;

    public GsTsCardVideoViewHolder(@NonNull View itemView, Context context) {
        super(itemView);

        mPlayer = itemView.findViewById(R.id.cv_video);
        playIcon = itemView.findViewById(R.id.iv_video_play);
        mHeadView = itemView.findViewById(R.id.gs_home_Ts_card_headView);
        mBottomView = itemView.findViewById(R.id.Ts_card_bottomView);
        mFlowRl = itemView.findViewById(R.id.card_flow_info);
        mFlowRightTv = itemView.findViewById(R.id.card_flow_info_right);
        bestTodayView = itemView.findViewById(R.id.card_best_today);
        mContentTv = itemView.findViewById(R.id.video_card_content);

        mHeadView.setTraceCallBack(this);
        mBottomView.setTraceCallBack(this);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens for an item without an article video; 2 is the same value this
                // holder passes to setData and every trace call.
                if (model != null && model.getArticle() != null && model.getArticle().getVideo() != null) {
                    GsCommunityTraceHelper.traceArticleClick(model.getArticle(), getAdapterPosition(), getTabName()
                            , getTabPosition(), 2, model.getArticle().getAiExt(), model.getArticle().getContentExt());
                    GSTravelRecordBusHelper.go2UrlPlayVideo(GSTravelRecordBusHelper.createVideoPlayBean(model.getArticle()));
                }
            }
        });

        mPlayer.setVideoPlayerProgressChangedListener(new OnVideoPlayerProgressChangedListener() {
            @Override
            public void onProgressChanged(long currentPosition, long totalDuration, long bufferPercentage) {
                // Example: callbacks at 3000 and 4900 ms only keep the flag false; the first
                // callback at or past 5000 ms posts one GSTravelRiskInfo with the article id and
                // type "video"; later callbacks at 6000 ms and beyond do nothing.
                if (currentPosition >= 5000 && !isValidView) {
                    isValidView = true;
                    GSTravelRiskInfo travelRiskInfo = new GSTravelRiskInfo();
                    travelRiskInfo.setContentID(model.getArticle().getArticleId());
                    travelRiskInfo.setContent_type("video");
                    CtripEventBus.post(travelRiskInfo);
                } else {
                    if (currentPosition < 5000) {
                        isValidView = false;
                    }
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(int position, @Nullable Object item) {
        if (item instanceof GSTravelRecordHomePageResultListModel) {
            model = (GSTravelRecordHomePageResultListModel) item;
            if (model == null) return;

            GSTravelRecordArticleSummaryCardModel data = model.getArticle();
            if (data == null) return;

            /**
             * 视频主要UI逻辑
             * 标题切换。优先标题 》 content
             */
            mHeadView.setTabName(getTabName());
            mHeadView.setData(2, data, position);
            mBottomView.setData(2, model, position);

            // The title wins over the content; with both empty the text view is hidden rather than
            // left blank.
            if (!TextUtils.isEmpty(data.getArticleTitle())) {
                mContentTv.setVisibility(View.VISIBLE);
                mContentTv.setText(data.getArticleTitle());
            } else if (!TextUtils.isEmpty(data.getContent())) {
                mContentTv.setVisibility(View.VISIBLE);
                mContentTv.setText(data.getContent());
            } else {
                mContentTv.setVisibility(View.GONE);
            }

            // The flow info row is always hidden on this card.
            mFlowRl.setVisibility(View.GONE);

            initVideo(model);
            bestToday(model);
        }
    }

    private void bestToday(GSTravelRecordHomePageResultListModel model) {
        bestTodayView.bestToday(model);
    }

    private void initVideo(GSTravelRecordHomePageResultListModel model) {
        // Without an article video the player keeps whatever parameters an earlier bind gave it.
        if (model.getArticle() == null || model.getArticle().getVideo() == null) return;

        Map<String, String> mLogExtra = GsCommunityTraceHelper.createCardTraceParam(model.getArticle(), getAdapterPosition(), getTabName(), getTabPosition(), 2);
        videoPath = model.getArticle().getVideo().getVideoUrl();

        // A tag equal to videoPath means this player last started this URL and has not been paused
        // or released since (onPause always clears the tag; release clears it only while the
        // holder has an adapter position), so playback resumes without new parameters.
        Object tag = mPlayer.getTag();
        if (tag instanceof String) {
            String tagUrl = (String) tag;
            if (!TextUtils.isEmpty(tagUrl) && tagUrl.equals(videoPath)) {
                play();
                return;
            }
        }

        // Embedded, muted, only a progress bar, no Wi-Fi tip each time, no switch-screen button,
        // and player logs carry the card trace params under biz type "shequ".
        CTVideoPlayerModel.Builder builder = new CTVideoPlayerModel.Builder()
                .setVideoUrl(videoPath)
                .setCoverImageUrl(model.getArticle().getVideo().getCoverImageUrl())
                .setIsMute(true)
                .setIsCustomMute(true)
                .setNoUnifiedMute(true)
                .setHideMuteBtnInEmbed(true)
                .setIsShowWifiTipsEveryTime(false)
                .setIsFullScreenEmbed(true)
                .setPlayerControlStyleInEmbed(CTVideoPlayerModel.PlayerControlStyleInEmbedEnum.ONLY_PROGRESS_STYLE)
                .setIsShowOperationMenuFirstIn(false)
                .setScalingModeInEmbedEnum(CTVideoPlayerModel.ScalingModeInEmbedEnum.ASPECT_DYNAMIC_FILL)
                .setIsHideSwitchScreenBtn(true)
                .setPlayerControlStyle(CTVideoPlayerModel.PlayerControlStyleEnum.CONTROL_STYLE_BARE)
                .setBizType("shequ")
                .setLogExtra(mLogExtra)
                .setIsNotLooping(false);
        mPlayer.setPlayerParams(builder.build());
        // Mute is applied on the player too, besides the muted flags in the model.
        mPlayer.setVolumeMute(true);
    }

    public void play() {
        mPlayer.play();
        playIcon.setVisibility(View.GONE);
        traceVideo("play");
        // With an empty path the tag is left as it was.
        if (!TextUtils.isEmpty(videoPath)) {
            mPlayer.setTag(videoPath);
        }
    }

    public void onPause() {
        mPlayer.pause();
        // Clearing the tag makes the next initVideo call build new player parameters instead of
        // resuming.
        mPlayer.setTag(null);
        playIcon.setVisibility(View.VISIBLE);
        traceVideo("pause");
    }

    public void release() {
        mPlayer.release();
        playIcon.setVisibility(View.VISIBLE);
        // -1 is RecyclerView's NO_POSITION; a holder without a position keeps its tag after
        // release.
        if (getAdapterPosition() != -1) {
            mPlayer.setTag(null);
        }
        traceVideo("release");
    }

    private void traceVideo(String type) {
        // Before the first bind there is no model, so no trace is sent.
        if (model != null) {
            // 视频播放上报
            Map<String, String> map = GsCommunityTraceHelper.createCardTraceParam(model.getArticle(), getAdapterPosition(), getTabName(), getTabPosition(), 2);
            GsCommunityTraceHelper.logDevTraceVideoPlay(type, map);
        }

    }

}
