/*
 * Provides a stateless shared callback that logs a "context is invalid" warning, the same text as
 * GSVideoBusinessCardListViewInnerDoBatchCollectClosure1x2x1.
 */
package ctrip.android.destination.view.videoplayer.widget

import ctrip.android.destination.library.utils.GSLogUtil

internal object GSVideoBusinessCardListViewInnerDoBatchCollectClosure1x3x2 : () -> Unit {
    override fun invoke() {
        GSLogUtil.w(
            "GS_VIDEO_PLAY:CARD_LIST",
            "context is invalid"
        )
    }
}
