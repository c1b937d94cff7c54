/*
 * Captures a batch-collect response model and logs it with an onCollectCardCountChanged prefix
 * through GSLogUtil.d under the card tag when invoked.
 */
package ctrip.android.destination.view.videoplayer.widget

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.repository.remote.models.http.GSVideoBatchCollectResponseModel

internal class GSVideoBusinessCardViewOnCollectCardCountChangedClosure(
    private val model: GSVideoBatchCollectResponseModel?
) : Function0<Unit> {

    override fun invoke() {
        // A null model is printed as null by the template.
        GSLogUtil.d("GS_VIDEO_PLAY:CARD", "onCollectCardCountChanged responseModel=${model}")
    }
}
