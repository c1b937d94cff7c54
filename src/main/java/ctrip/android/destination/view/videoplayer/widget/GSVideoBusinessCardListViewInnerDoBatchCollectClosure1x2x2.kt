/*
 * Builds a callback that logs a warning saying collecting succeeded, including the batch-collect
 * response model captured at construction.
 */
package ctrip.android.destination.view.videoplayer.widget

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.repository.remote.models.http.GSVideoBatchCollectResponseModel

internal class GSVideoBusinessCardListViewInnerDoBatchCollectClosure1x2x2(
    private val responseModel: GSVideoBatchCollectResponseModel?
) : () -> Unit {
    /**
     * A null responseModel still logs, with "null" shown in its place.
     */
    override fun invoke() {
        GSLogUtil.w(
            "GS_VIDEO_PLAY:CARD_LIST",
            "收藏成功 responseModel=${responseModel}"
        )
    }
}
