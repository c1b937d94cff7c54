/*
 * Binds one live-stream card in a waterfall list and switches between two layouts: a live layout
 * with a muted, looping embedded video player, and a reserved layout with a cover, a start time
 * and an optional location. onBindViewHolder stores the live model, and both click listeners read
 * it at click time to trace the click and route to its jumpUrl. The player's tag holds the URL
 * last passed to play(), so a rebind with the same URL only resumes playback and skips rebuilding
 * the player. The caller drives playback through hasVideo, play, onPause and release, and each of
 * these does nothing while videoPath is empty.
 */
package ctrip.android.destination.view.story.v2.waterflow.viewholder



import ctrip.android.destination.R
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView

import ctrip.android.destination.library.base.setHidden
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel
import ctrip.android.destination.view.story.entity.GSTravelRecordLiveModel
import ctrip.android.destination.view.story.entity.GSTravelRecordPoiDtoModel
import ctrip.android.destination.view.story.entity.v2.ICardHeaderData
import ctrip.android.destination.view.story.entity.v2.ICardTraceData
import ctrip.android.destination.view.story.util.GSTripShootViewUtil
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper
import ctrip.android.destination.view.story.v2.waterflow.cardview.GSTsHomeCardBottomView
import ctrip.android.destination.view.story.v2.waterflow.cardview.GSTsHomeCardHeadView
import ctrip.android.destination.view.story.v2.waterflow.helper.ViewHolderCallBack
import ctrip.android.destination.view.story.v2.widget.GsImageSpan
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper
import ctrip.android.destination.view.util.GSDeviceHelper
import ctrip.base.ui.emoticonkeyboard.emoticon.emoji.widget.EmojiTextView
import ctrip.base.ui.videoplayer.player.CTVideoPlayer
import ctrip.base.ui.videoplayer.player.CTVideoPlayerModel
import ctrip.base.ui.videoplayer.player.CTVideoPlayerModel.PlayerControlStyleEnum.CONTROL_STYLE_BARE
import ctrip.base.ui.videoplayer.player.CTVideoPlayerModel.PlayerControlStyleInEmbedEnum.ONLY_PROGRESS_STYLE
import ctrip.base.ui.videoplayer.player.CTVideoPlayerModel.ScalingModeInEmbedEnum.ASPECT_DYNAMIC_FILL
import ctrip.business.imageloader.RoundParams
import ctrip.foundation.crouter.CTRouter

/**
 * 目的地交流组件-直播卡片 viewHolder
 */
class GsTsCardLiveViewHolder(itemView: View, val context: Context, val callback: ViewHolderCallBack) : GsTsCardBaseViewHolder(itemView) {
    /**
     * Replaced on every bind and left null when the item carries no live data, so the click
     * handlers always act on the latest bind.
     */
    private var model: GSTravelRecordLiveModel? = null
    /**
     * Set only in initVideo, which runs only for live cards; hasVideo, play, onPause and release
     * all check it first.
     */
    private var videoPath: String? = null

    private val mHeadView: GSTsHomeCardHeadView? = itemView.findViewById(R.id.gs_ts_card_head_view)
    private val mBottomView: GSTsHomeCardBottomView? = itemView.findViewById(R.id.gs_ts_card_bottom_view)

    /**
     * Shown only when the card is live; reservedContainer below is its exact opposite.
     */
    private val livingContainer: View? = itemView.findViewById(R.id.gs_ts_item_card_live_container_living)
    private val mPlayer: CTVideoPlayer? = itemView.findViewById(R.id.gs_ts_card_video_player)
    private val videoCoverImage: ImageView? = itemView.findViewById(R.id.gs_ts_card_video_cover_iv)
    private val livingState: SimpleDraweeView? = itemView.findViewById(R.id.gs_ts_card_live_living_state_drawee)
    private val livingHeat: TextView? = itemView.findViewById(R.id.gs_ts_card_live_living_heat_tv)
    private val livingHeatDivider: View? = itemView.findViewById(R.id.gs_ts_card_live_living_heat_divider)
    private val livingHot: SimpleDraweeView? = itemView.findViewById(R.id.gs_ts_card_live_living_hot_drawee)
    private val livingTitle: EmojiTextView? = itemView.findViewById(R.id.gs_ts_card_live_living_title_tv)
    private val reservedContainer: View? = itemView.findViewById(R.id.gs_ts_item_card_live_container_reserved)
    private val coverImage: ImageView? = itemView.findViewById(R.id.gs_ts_card_live_reserved_cover_riv)
    private val reservedTitle: EmojiTextView? = itemView.findViewById(R.id.gs_ts_card_live_reserved_title_tv)
    private val reservedButton: TextView? = itemView.findViewById(R.id.gs_ts_card_live_reserved_button_tv)
    private val liveTime: TextView? = itemView.findViewById(R.id.gs_ts_card_live_reserved_time_tv)

    /**
     * 位置信息
     */
    private val liveLocationImage: ImageView? = itemView.findViewById(R.id.gs_ts_card_live_location_image_iv)
    private val liveLocationName: TextView? = itemView.findViewById(R.id.gs_ts_card_live_location_name_tv)
    private val liveLocationContainer: View? = itemView.findViewById(R.id.gs_ts_card_live_location_container)


    init {
        mHeadView?.setTraceCallBack(this)
        mBottomView?.setTraceCallBack(this)
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // With no jumpUrl the click is ignored completely, so nothing is traced and
                // nothing is opened.
                if (model?.jumpUrl.isNullOrEmpty()) {
                    return
                }
                GsCommunityTraceHelper.traceLiveClick(
                    model as ICardTraceData, adapterPosition, tabName, tabPosition,
                    13, model?.liveStatus ?: 0
                )
                CTRouter.openUri(context, model?.jumpUrl ?: null, "")
            }
        })
        // Same flow as the card click, but it is traced as a reservation and carries no live
        // status.
        reservedButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (model?.jumpUrl.isNullOrEmpty()) {
                    return
                }
                GsCommunityTraceHelper.traceReserveLive(
                    model as ICardTraceData, adapterPosition, tabName, tabPosition,
                    13
                )
                CTRouter.openUri(context, model?.jumpUrl ?: null, "")
            }
        })
    }

    override fun onBindViewHolder(position: Int, item: Any?) {
        // Cleared first so that an unusable item leaves both click handlers inert, because a null
        // model gives a null jumpUrl.
        model = null
        // A null item passes this check, but the safe cast on the next line then returns.
        if (item == null || item is GSTravelRecordHomePageResultListModel) {
            val listModel = item as? GSTravelRecordHomePageResultListModel ?: return
            val itemModel: GSTravelRecordLiveModel = listModel.live ?: return
            model = itemModel
            mHeadView?.setTabName(tabName)
            mHeadView?.setData(13, itemModel as ICardHeaderData, position)
            // The two complementary setHidden calls keep exactly one of the two containers
            // visible.
            livingContainer?.setHidden(!itemModel.isLiving)
            reservedContainer?.setHidden(itemModel.isLiving)
            // Both titles are filled whatever the state, so the hidden container's title is never
            // out of date.
            displayTitle(R.drawable.gs_ts_home_card_live_reserved_icon, reservedTitle, itemModel.title)
            displayTitle(R.drawable.gs_ts_home_card_live_living_icon, livingTitle, itemModel.title)
            if (itemModel.isLiving) {
                mBottomView?.setData(13, listModel, position)
                initVideo(itemModel)
                GSTripShootViewUtil.setGifViewWithNetRes(livingState,"https://static.example/livestream/video/playing.gif")
                GSTripShootViewUtil.setGifViewWithNetRes(livingHot,"https://static.example/livestream/live/webcast-home-praise.webp")
                // The divider is hidden when heat is empty, so no separator is left beside a blank
                // heat value.
                livingHeatDivider?.setHidden(itemModel.heat.isNullOrEmpty())
                livingHeat?.text = itemModel.heat
            } else {
                // Reserved cards hide the bottom view, and only the live branch passes it data.
                mBottomView?.setHidden(true)
                displayImage(itemModel.imageUrl, coverImage)
                liveTime?.text = itemModel.liveStartTime
                bindPoi(itemModel.poi)
            }
        }
    }

    /**
     * Shows the location row only when a POI name exists; otherwise the whole container is hidden
     * and no image is loaded.
     */
    private fun bindPoi(poi: GSTravelRecordPoiDtoModel?) {
        if (poi?.poiName.isNullOrEmpty()){
            liveLocationContainer?.setHidden(true)
            return
        }
        liveLocationContainer?.setHidden(false)
        liveLocationName?.text = poi?.poiName ?: null
        ImageLoaderHelper.displayImage(
            liveLocationImage,
            "https://static.example/livestream/tripshoot/gs_ts_location_back.png"
        )
    }

    /**
     * Prepends two spaces and puts an image span over index 0 to 1, so the icon replaces the first
     * space and the second space separates it from the text. For example, "Beach" becomes "
     * Beach" with the icon drawn at character 0; an empty or null title hides the view instead.
     */
    private fun displayTitle(resourceId: Int, view: TextView?, title: String?) {
        if (title.isNullOrEmpty()) {
            view?.setHidden(true)
            return
        }
        view?.setHidden(false)
        val text = "  ".plus(title)
        val builder = SpannableStringBuilder(text).apply {
            setSpan(
                GsImageSpan(context, resourceId),
                0,
                1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        view?.text = builder
    }

    private fun displayImage(imageUrl: String?, view: ImageView?) {
        // 12dp converted to pixels becomes the first RoundParams value for the rounded corners.
        val radius = GSDeviceHelper.getPixelFromDip(12F)
        ImageLoaderHelper.displayImage(
            imageUrl, view,
            ImageLoaderHelper.buildFlowDisplayOptions(
                RoundParams(
                    radius.toFloat(), 0F,
                    0
                )
            ),
            null
        )
    }

    /**
     * The log parameters are built from the passed model before videoPath is updated, so they
     * describe the card being bound.
     */
    private fun initVideo(model: GSTravelRecordLiveModel) {
        val logExtra =
            GsCommunityTraceHelper.createCardTraceParam(
                model, adapterPosition, tabName, tabPosition, 13
            )
        videoPath = model.videoUrl
        // With no video URL, a static cover is shown in place of the player.
        if (videoPath.isNullOrEmpty()) {
            displayImage(model.imageUrl, videoCoverImage)
            mPlayer?.setHidden(true)
            videoCoverImage?.setHidden(false)
        } else {
            mPlayer?.setHidden(false)
            videoCoverImage?.setHidden(true)
            // play() stores the URL in the tag, so a match means the player is already set up for
            // this video and only needs to resume; any other tag falls through to a full rebuild.
            when (val tag = mPlayer?.tag) {
                is String -> {
                    if (!TextUtils.isEmpty(tag) && videoPath == tag) {
                        play()
                        return
                    }
                }
            }
            // Muted, looping (setIsNotLooping(false)), progress-only embedded controls, and no
            // Wi-Fi prompt, which suits autoplay inside a feed.
            val builder = CTVideoPlayerModel.Builder()
                .setVideoUrl(videoPath)
                .setCoverImageUrl(model.imageUrl)
                .setIsMute(true)
                .setIsCustomMute(true)
                .setNoUnifiedMute(true)
                .setHideMuteBtnInEmbed(true)
                .setIsShowWifiTipsEveryTime(false)
                .setIsFullScreenEmbed(true)
                .setPlayerControlStyleInEmbed(ONLY_PROGRESS_STYLE)
                .setIsShowOperationMenuFirstIn(false)
                .setScalingModeInEmbedEnum(ASPECT_DYNAMIC_FILL)
                .setIsHideSwitchScreenBtn(true)
                .setPlayerControlStyle(CONTROL_STYLE_BARE)
                .setBizType("shequ").setLogExtra(logExtra)
                .setIsNotLooping(false)

            mPlayer?.setPlayerParams(builder.build())
            mPlayer?.setVolumeMute(true)
        }
    }

    /**
     * 是否有视频地址
     */
    fun hasVideo(): Boolean {
        // True only after a live card with a non-empty videoUrl has been bound.
        return !videoPath.isNullOrEmpty()
    }

    fun play() {
        if (videoPath.isNullOrEmpty()) {
            return
        }
        // The tag is written after play so that the next initVideo with the same URL takes the
        // resume path.
        mPlayer?.play()
        traceVideo("play")
        if (!videoPath.isNullOrEmpty()) {
            mPlayer!!.tag = videoPath
        }
    }

    fun onPause() {
        if (videoPath.isNullOrEmpty()) {
            return
        }
        mPlayer?.pause()
        // Clearing the tag forces the next initVideo to rebuild the player parameters rather than
        // just resume.
        mPlayer?.tag = null
        traceVideo("pause")
    }

    fun release() {
        if (videoPath.isNullOrEmpty()) {
            return
        }
        mPlayer!!.release()
        // The tag is cleared only while the holder is still attached to an adapter position.
        if (adapterPosition != RecyclerView.NO_POSITION) {
            mPlayer!!.tag = null
        }
        traceVideo("release")
    }

    private fun traceVideo(state: String) {
        // Nothing is logged when no model is bound.
        model?.apply {
            GsCommunityTraceHelper.logDevTraceVideoPlay(
                state,
                GsCommunityTraceHelper.createCardTraceParam(
                    this, adapterPosition, tabName, tabPosition,
                    2
                )
            )
        }
    }
}
