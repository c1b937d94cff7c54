/*
 * Provides a stateless shared callback that logs an "onLoginSuccess" warning each time it is
 * invoked.
 */
package ctrip.android.destination.view.videoplayer.widget

import ctrip.android.destination.library.utils.GSLogUtil

internal object GSVideoBusinessCardListViewInnerDoBatchCollectClosure1x1 : () -> Unit {
    override fun invoke() {
        GSLogUtil.w(
            "GS_VIDEO_PLAY:CARD_LIST",
            "onLoginSuccess"
        )
    }
}
