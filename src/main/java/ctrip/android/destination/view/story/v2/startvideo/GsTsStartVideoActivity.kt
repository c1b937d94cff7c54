/*
 * Shows a full-screen launch video with a skip button that counts down the remaining seconds; the
 * video URL and cover image come from the intent extras "videoPath" and "coverImageUrl". onCreate
 * sets up the fullscreen window and the display cutout, lifts the skip button below the top safe
 * inset, then starts playback through startVideo. The skip click, missing extras, and the player's
 * progress and state callbacks all leave through finish, which adds the exit animation, and each
 * path records a dev trace through GsTsStartVideoManager.startVideoTrace.
 */
package ctrip.android.destination.view.story.v2.startvideo



import ctrip.android.destination.R
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.basebusiness.utils.CtripNotchUtil
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.view.story.util.GSDisplayUtil
import ctrip.android.destination.view.story.v2.startvideo.manager.GsTsStartVideoManager
import ctrip.base.ui.videoplayer.player.CTVideoPlayer
import ctrip.base.ui.videoplayer.player.CTVideoPlayerEvent
import ctrip.base.ui.videoplayer.player.CTVideoPlayerModel
import ctrip.foundation.util.LogUtil

class GsTsStartVideoActivity : CtripBaseActivity() {

    companion object {
        const val TAG = "tripShoot-StartVideo"
    }

    private var videoPlayer: CTVideoPlayer? = null
    private var skipView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
            decorView.systemUiVisibility = option
            // 强制使用短边模式
            val lp = window.attributes
            // The cutout mode is set by reflection on the field name, so a missing or inaccessible
            // field is caught and logged, and the window attributes stay as they were.
            val clazz = lp.javaClass
            try {
                val field = clazz.getDeclaredField("layoutInDisplayCutoutMode")
                field.isAccessible = true
                field[lp] = 1
                window.attributes = lp
            } catch (e: Exception) {
                LogUtil.e("splash", e)
            }
        }
        setContentView(R.layout.gs_ts_activity_start_video)
        videoPlayer = findViewById(R.id.videoPlayer)
        skipView = findViewById(R.id.skipView)

        // Skipping only traces and closes the screen; the player is released later in onDestroy.
        skipView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                GsTsStartVideoManager.startVideoTrace("display", "skip the video")
                finish()
            }
        })


        CtripNotchUtil.checkNotchScreen(this, object : CtripNotchUtil.NotchScreenCheckListener {
            override fun onNotchScreenCheckResult(notchScreenCheckResult: CtripNotchUtil.NotchScreenCheckResult?) {
                // 获取安全区域高
                if (notchScreenCheckResult != null) {
                    val safeInsetTop = notchScreenCheckResult.safeInsetTop

                    // The margin moves only when the top safe inset is larger than dp2px(16f), and
                    // the new margin is the inset plus that value. For example, an inset of 80 px
                    // with dp2px(16f) returning 48 gives 128 px. Smaller insets keep the layout's
                    // margin.
                    if (safeInsetTop > GSDisplayUtil.dp2px(16f) && skipView != null) {
                        // 更新跳过按钮的margin
                        val params = skipView?.layoutParams as FrameLayout.LayoutParams?
                        if (params != null) {
                            params.topMargin = safeInsetTop + GSDisplayUtil.dp2px(16f)
                        }
                        skipView?.layoutParams = params
                        skipView?.requestLayout()
                    }
                }
            }

            override fun onNotchScreenNotExist() {
            }

            override fun onNotchScreenCheckException(e: CtripNotchUtil.NotchScreenCheckException) {
            }
        })


        startVideo()
        overridePendingTransition(R.anim.gs_ts_start_video_open_enter, 0)
    }

    /**
     * Reads both extras and traces and finishes when either is empty. It then builds a bare,
     * non-looping, aspect-fill embedded player whose event callbacks drive the countdown and the
     * auto-close, and starts it.
     */
    private fun startVideo() {
        val intent = intent
        val bundle = intent?.extras

        val videoPath = bundle?.getString("videoPath")
        val coverImageUrl = bundle?.getString("coverImageUrl")

        if (TextUtils.isEmpty(videoPath) || TextUtils.isEmpty(coverImageUrl)) {
            GsTsStartVideoManager.startVideoTrace(
                "display",
                "failure videoPath or coverImage is null",
                mapOf("videoPath" to videoPath, "coverImage" to coverImageUrl)
            )


            finish()
        }

        val builder: CTVideoPlayerModel.Builder = CTVideoPlayerModel.Builder()
        builder.setVideoUrl(videoPath) //播放视频url
            .setCoverImageUrl(coverImageUrl) //预览图
            .setNoUnifiedMute(true) //开启代码控制静音
            .setIsShowWifiTipsEveryTime(false) //不需要每次都弹流量提示
            .setIsFullScreenEmbed(false) //不是用内嵌全屏
            .setIsNotLooping(true)
            .setPlayerControlStyleInEmbed(CTVideoPlayerModel.PlayerControlStyleInEmbedEnum.ONLY_PROGRESS_STYLE)
            .setIsShowOperationMenuFirstIn(false)
            .setScalingModeInEmbedEnum(CTVideoPlayerModel.ScalingModeInEmbedEnum.ASPECT_FILL)
            .setIsHideSwitchScreenBtn(true)
            .setPlayerControlStyle(CTVideoPlayerModel.PlayerControlStyleEnum.CONTROL_STYLE_BARE)
            .setBizType("shequ")
            .setCtVideoPlayerEvent(object : CTVideoPlayerEvent() {
                override fun onProgressChanged(currentTime: Long, totalTime: Long) {
                    super.onProgressChanged(currentTime, totalTime)
                    GSLogUtil.d(TAG, "进度:${currentTime} -- ${totalTime} ")

                    // Remaining time is shown in whole seconds, truncated. A total of 15000 ms and
                    // a current time of 3400 ms give 11600 / 1000 = 11, shown as "11 s | 跳过".
                    skipView?.setText("${(totalTime - currentTime) / 1000} s | 跳过")

                    // Closes 200 ms before the reported end instead of waiting for a last
                    // callback; with a total of 15000 the screen finishes once current passes
                    // 14800.
                    if (currentTime > totalTime - 200) {
                        GsTsStartVideoManager.startVideoTrace("display", "display end")
                        finish()
                    }
                }

                override fun onPlayerStateChanged(playerState: String?) {
                    super.onPlayerStateChanged(playerState)
                    // States "4" and "-1" finish the screen, and every state, these two included,
                    // is still traced and logged below.
                    when (playerState) {

                        "4", "-1" -> {
                            GsTsStartVideoManager.startVideoTrace("display", "display end")
                            finish()
                        }
                    }

                    GsTsStartVideoManager.startVideoTrace(
                        "display",
                        "videoPlayer state",
                        mapOf("state" to playerState)
                    )

                    GSLogUtil.d(TAG, "播放状态:$playerState ")
                }
            })
        videoPlayer?.setPlayerParams(builder.build())
        videoPlayer?.play()
    }

    /**
     * Every exit path comes through here, so each one gets the same exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.gs_ts_start_video_open_exit)
    }

    /**
     * Releasing and clearing the player here frees it however the screen was closed.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoPlayer?.release()
        videoPlayer = null
    }
}
