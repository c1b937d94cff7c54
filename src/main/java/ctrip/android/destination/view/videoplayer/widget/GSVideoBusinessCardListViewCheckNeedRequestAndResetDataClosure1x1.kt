/*
 * Builds a no-argument callback that, when invoked, logs a warning under the card-list tag saying
 * a request succeeded after the login state changed from logged out to logged in, with the
 * captured videoDetail and nodeList.
 */
package ctrip.android.destination.view.videoplayer.widget

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.repository.remote.models.VideoDetail

internal class GSVideoBusinessCardListViewCheckNeedRequestAndResetDataClosure1x1(
    private val videoDetail: VideoDetail?,
    private val nodeList: List<*>?
) : () -> Unit {
    /**
     * Both values are captured at construction, so the log shows them as they were then; a null
     * one prints as "null".
     */
    override fun invoke() {
        GSLogUtil.w(
            "GS_VIDEO_PLAY:CARD_LIST",
            "登录态不同, 未登录变成已登录 请求成功 videoDetail=$videoDetail, nodeList=$nodeList"
        )
    }
}
