/*
 * Stateless singleton callback that logs an onLoginFailure error when invoked.
 */
package ctrip.android.destination.view.videoplayer.widget

import ctrip.android.destination.library.utils.GSLogUtil

internal object GSVideoBusinessCardViewInnerDoBatchCollectClosure2 : Function0<Unit> {
    override fun invoke() {
        // The error call runs only inside the block passed to GSLogUtil.sync.
        GSLogUtil.sync {
            GSLogUtil.e("GS_VIDEO_PLAY:CARD", "onLoginFailure")
        }
    }
}
