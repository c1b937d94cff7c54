/*
 * Builds a callback that logs a debug line reporting that the collected card count changed,
 * including the batch-collect response model captured at construction.
 */
package ctrip.android.destination.view.videoplayer.widget

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.repository.remote.models.http.GSVideoBatchCollectResponseModel

internal class GSVideoBusinessCardListViewOnCollectCardCountChangedClosure(
    private val responseModel: GSVideoBatchCollectResponseModel?
) : () -> Unit {
    /**
     * The model is the one passed in when the callback was built, so later changes to the field
     * reference are not seen.
     */
    override fun invoke() {
        GSLogUtil.d(
            "GS_VIDEO_PLAY:CARD_LIST",
            "onCollectCardCountChanged responseModel=${responseModel}"
        )
    }
}
