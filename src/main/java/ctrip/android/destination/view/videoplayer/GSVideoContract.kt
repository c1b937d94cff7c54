/*
 * Declares the three roles of the video screen and how they reach one another. The page implements
 * View and hands out the player, the overlay and a Context. The Presenter is reached through
 * View.getPresenter and gets to the data through getVideoRepository. Repository answers only
 * through success and failure callbacks, never through return values, so every result arrives as a
 * call into the lambdas the caller passed.
 */
package ctrip.android.destination.view.videoplayer

import android.content.Context
import androidx.fragment.app.FragmentActivity
import ctrip.android.destination.repository.remote.models.VideoCard
import ctrip.android.destination.repository.remote.models.VideoDetail
import ctrip.android.destination.repository.remote.models.VideoNode
import ctrip.android.destination.repository.remote.models.http.GSVideoBatchCollectRequestModel
import ctrip.android.destination.repository.remote.models.http.GSVideoBatchCollectResponseModel
import ctrip.android.destination.view.videoplayer.widget.GSVideoBusinessView
import ctrip.base.ui.videoplayer.player.CTVideoPlayer
import ctrip.base.ui.videoplayer.player.CTVideoPlayerModel

/**
 * The video screen: the page (View), what it does (Presenter) and where its data comes from
 * (Repository).
 */
interface GSVideoContract {

    /**
     * Implemented by the page that holds the player and the overlay; the presenter drives the
     * screen only through these calls.
     */
    interface View {
        fun getPresenter(): Presenter

        /** The player the video runs in. */
        fun getController(): CTVideoPlayer

        /** The chapters, cards and card list laid over the player. */
        fun getPlayerView(): GSVideoBusinessView

        fun getViewContext(): Context

        fun showLoading()

        fun hideLoading()

        /** The failure page: msg (or a general text when null), a retry and a way out. */
        fun showError(msg: String?, retry: () -> Unit, cancel: () -> Unit)

        /** Moves the video to timeS seconds (inside the chapter that starts at nodeTimeS) and plays it. */
        fun seekTo(nodeTimeS: Int, timeS: Int)

        /** Leaves the screen. */
        fun close()
    }

    interface Presenter {
        /**
         * Called when the screen is opened by id; the id may be null or 0, since the page passes
         * whatever the launch carried.
         */
        fun initById(id: Long?)

        /**
         * Called when the screen is opened with a bare address; any of the three strings may be
         * null.
         */
        fun playVideo(title: String?, url: String?, coverUrl: String?)

        fun getVideoId(): Long?

        fun getVideoDetail(): VideoDetail?

        fun getVideoRepository(): Repository

        fun isPlaying(): Boolean

        fun isCompleted(): Boolean

        fun getNodeList(): List<VideoNode>

        fun setNodeList(nodeList: List<VideoNode>)

        fun updateCollectedCount()

        fun countCollected(): Int

        fun countCards(): Int

        /**
         * loginFailed is nullable, so a caller may pass no handler for a failed login.
         */
        fun loginThenRun(activity: FragmentActivity, loginSuccess: () -> Unit, loginFailed: (() -> Unit)?)

        /**
         * The page's seekTo calls this with true right after moving the player.
         */
        fun setPlayState(isPlay: Boolean)

        fun goToSchema(url: String?, timeS: Int)

        fun buildPlayerModel(title: String?, url: String?, coverUrl: String?): CTVideoPlayerModel.Builder
    }

    /**
     * The data side of the screen; every call reports back through callbacks.
     */
    interface Repository {
        /**
         * The detail and its chapter list arrive together in one success call. On failure, the
         * code and the message may each be null.
         */
        fun getVideoInfo(
            videoId: Long?,
            onSuccess: (videoDetail: VideoDetail, nodeList: List<VideoNode>) -> Unit,
            onFailure: (code: Int?, msg: String?) -> Unit
        )

        /**
         * Sends one batch request model and hands the whole response model to onSuccess.
         */
        fun doBatchCollect(
            requestDataModel: GSVideoBatchCollectRequestModel,
            onSuccess: (responseModel: GSVideoBatchCollectResponseModel) -> Unit,
            onFailure: (code: Int?, msg: String?) -> Unit
        )

        /**
         * Takes the page as well as the card, and has no failure callback; only success is
         * reported.
         */
        fun requestDeleteCollect(view: View, videoCard: VideoCard, onSuccess: () -> Unit)
    }
}
