/*
 * Stateless singleton Function0 that logs a fixed onLoginSuccess warning under the
 * GS_VIDEO_PLAY:CARD tag when invoked.
 */
package ctrip.android.destination.view.videoplayer.widget

import ctrip.android.destination.library.utils.GSLogUtil

internal object GSVideoBusinessCardViewInnerDoBatchCollectClosure1x1 : Function0<Unit> {
    override fun invoke() {
        GSLogUtil.w("GS_VIDEO_PLAY:CARD", "onLoginSuccess")
    }
}
