/*
 * Provides a stateless shared callback that logs an "onLoginFailure" error each time it is
 * invoked.
 */
package ctrip.android.destination.view.videoplayer.widget

import ctrip.android.destination.library.utils.GSLogUtil

internal object GSVideoBusinessCardListViewInnerDoBatchCollectClosure2x1 : () -> Unit {
    override fun invoke() {
        GSLogUtil.e(
            "GS_VIDEO_PLAY:CARD_LIST",
            "onLoginFailure"
        )
    }
}
