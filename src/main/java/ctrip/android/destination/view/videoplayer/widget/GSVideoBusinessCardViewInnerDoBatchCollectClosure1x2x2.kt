/*
 * Captures a batch-collect response model and logs it through GSLogUtil.w under the card tag when
 * invoked.
 */
package ctrip.android.destination.view.videoplayer.widget

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.repository.remote.models.http.GSVideoBatchCollectResponseModel

internal class GSVideoBusinessCardViewInnerDoBatchCollectClosure1x2x2(
    private val model: GSVideoBatchCollectResponseModel?
) : Function0<Unit> {

    override fun invoke() {
        // The model may be null, and the template then writes null.
        GSLogUtil.w("GS_VIDEO_PLAY:CARD", "收藏成功 responseModel=${model}")
    }
}
