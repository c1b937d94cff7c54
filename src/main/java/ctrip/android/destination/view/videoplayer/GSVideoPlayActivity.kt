/*
 * Implements the contract's View as a full-screen page. The companion starts it with either an id
 * extra or a URL extra, and initView chooses the presenter's path by which extra is present. Views
 * are found lazily, so they must first be read after setContentView in initView. The presenter is
 * also created lazily with this page as its View. Stop and restart are passed on to the overlay,
 * and the player is released on destroy.
 */
package ctrip.android.destination.view.videoplayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import ctrip.android.destination.R
import ctrip.android.destination.view.base.GSBaseActivity
import ctrip.android.destination.view.support.Checker
import ctrip.android.destination.view.videoplayer.widget.GSVideoBusinessView
import ctrip.base.ui.videoplayer.player.CTVideoPlayer

/**
 * Plays a video full screen: a video id is looked up on the server (its chapters and cards come
 * over the player), a bare URL is played as it is.
 */
class GSVideoPlayActivity : GSBaseActivity(), GSVideoContract.View {

    companion object {
        /**
         * These extra keys are shared by the launchers and by initView; they must match for the
         * page to find its input.
         */
        private const val KEY_VIDEO_ID = "videoId"
        private const val KEY_VIDEO_URL = "videoUrl"
        private const val KEY_VIDEO_TITLE = "videoTitle"
        private const val KEY_COVER_IMAGE = "coverImage"

        @JvmStatic
        fun start(activity: Activity?, videoId: Long) {
            // A null activity, or one for which Checker.needBreak returns true, launches nothing.
            if (activity == null || Checker.needBreak(activity)) return
            activity.startActivity(Intent(activity, GSVideoPlayActivity::class.java).putExtra(KEY_VIDEO_ID, videoId))
        }

        @JvmStatic
        fun startWithVideoId(activity: FragmentActivity, videoId: Long) {
            // Delegates to start; here the activity is typed non-null.
            start(activity, videoId)
        }

        @JvmStatic
        fun startWithVideoUrl(activity: FragmentActivity, videoUrl: String, videoTitle: String?, coverImage: String?) {
            // This launch sets no id extra, so initView takes the playVideo branch. The title and
            // cover extras may be null.
            if (Checker.needBreak(activity)) return
            activity.startActivity(
                Intent(activity, GSVideoPlayActivity::class.java)
                    .putExtra(KEY_VIDEO_URL, videoUrl)
                    .putExtra(KEY_VIDEO_TITLE, videoTitle)
                    .putExtra(KEY_COVER_IMAGE, coverImage)
            )
        }
    }

    /**
     * Built on first use, after the activity exists; initView is normally the first caller.
     */
    private val videoPresenter: GSVideoContract.Presenter by lazy { GSVideoPresenter(this) }
    /**
     * findViewById finds nothing before setContentView has run, so the first read of each lazy
     * view must come after initView sets the layout.
     */
    private val player by lazy { findViewById<CTVideoPlayer>(R.id.gs_video_player) }
    private val businessView by lazy { findViewById<GSVideoBusinessView>(R.id.gs_video_business_view) }
    private val loadingView by lazy { findViewById<View>(R.id.gs_video_loading) }
    private val errorLayout by lazy { findViewById<View>(R.id.gs_video_error_layout) }
    private val errorTv by lazy { findViewById<TextView>(R.id.gs_video_error_tv) }

    override fun initView() {
        setContentView(R.layout.gs_video_play_activity)
        // The branch depends only on whether the extra exists. An id of 0 that was put explicitly
        // still goes down the id path, and the default 0 of getLongExtra never applies here.
        if (intent.hasExtra(KEY_VIDEO_ID)) {
            videoPresenter.initById(intent.getLongExtra(KEY_VIDEO_ID, 0))
        } else {
            videoPresenter.playVideo(
                intent.getStringExtra(KEY_VIDEO_TITLE),
                intent.getStringExtra(KEY_VIDEO_URL),
                intent.getStringExtra(KEY_COVER_IMAGE)
            )
        }
    }

    override fun getPresenter(): GSVideoContract.Presenter = videoPresenter

    override fun getController(): CTVideoPlayer = player

    override fun getPlayerView(): GSVideoBusinessView = businessView

    override fun getViewContext(): Context = this

    override fun showLoading() {
        // Hiding the error layout here means a retry that calls showLoading swaps the failure page
        // for the spinner.
        errorLayout.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadingView.visibility = View.GONE
    }

    override fun showError(msg: String?, retry: () -> Unit, cancel: () -> Unit) {
        // A null msg falls back to the page's own failed-to-load text.
        errorTv.text = msg ?: getString(R.string.gs_video_load_failed)
        errorLayout.visibility = View.VISIBLE
        // setOnClickListener replaces the previous listener, so only the most recent retry and
        // cancel run. Retry does not hide the error layout itself.
        findViewById<View>(R.id.gs_video_error_retry).setOnClickListener { retry() }
        findViewById<View>(R.id.gs_video_error_back).setOnClickListener {
            // cancel runs before finish, so its work happens while the page is still alive.
            cancel()
            close()
        }
    }

    override fun seekTo(nodeTimeS: Int, timeS: Int) {
        // timeS is in seconds and the player takes milliseconds, so 90 s becomes 90000 ms; 1000L
        // keeps the product a Long.
        player.seekTo(timeS * 1000L)
        videoPresenter.setPlayState(true)
    }

    override fun close() {
        finish()
    }

    override fun onStop() {
        super.onStop()
        businessView.onActivityStop()
    }

    override fun onRestart() {
        super.onRestart()
        businessView.onActivityRestart()
    }

    override fun onDestroy() {
        // The player is released before the base class tears down the activity.
        player.release()
        super.onDestroy()
    }
}
