/*
 * Starts video playback from H5 parameters, preferring a numeric videoId and falling back to a
 * videoUrl with an optional title and cover.
 */
package ctrip.android.destination.view.h5.action

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import ctrip.android.basebusiness.env.Env
import ctrip.android.basebusiness.utils.CommonUtil
import ctrip.android.destination.library.utils.GSToastUtil
import ctrip.android.destination.view.h5.ActionHolder
import ctrip.android.destination.view.videoplayer.GSVideoPlayActivity

class DestinationVideoPlayAction : ActionHolder {
    override fun doAction(activity: Activity, paramMap: Map<String, String>?) {
        try {
            // A non-numeric videoId becomes null, so "abc" with a videoUrl present plays the URL
            // instead.
            val videoId = paramMap?.get("videoId")?.toLongOrNull()
            val videoTitle = paramMap?.get("videoTitle")
            val videoUrl = paramMap?.get("videoUrl")
            val coverImage = paramMap?.get("coverImage")
            if (videoId != null) {
                GSVideoPlayActivity.startWithVideoId(activity as FragmentActivity, videoId)
            } else if (videoUrl != null) {
                GSVideoPlayActivity.startWithVideoUrl(activity as FragmentActivity, videoUrl, videoTitle, coverImage)
            } else {
                // With neither a usable id nor a URL, only a toast is shown.
                GSToastUtil.show(1091174468)
            }
        } catch (e: Exception) {
            // Errors, including a failed FragmentActivity cast, are swallowed, and the message is
            // toasted only in the test environment.
            if (Env.isTestEnv()) {
                CommonUtil.showToast(e.message.toString())
            }
        }
    }
}
