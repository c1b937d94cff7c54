/*
 * Stateless singleton callback that logs a fixed warning through GSLogUtil.w, saying the context
 * is invalid, each time it is invoked.
 */
package ctrip.android.destination.view.videoplayer.widget

import ctrip.android.destination.library.utils.GSLogUtil

internal object GSVideoBusinessCardViewInnerDoBatchCollectClosure1x2x1 : Function0<Unit> {
    override fun invoke() {
        GSLogUtil.w("GS_VIDEO_PLAY:CARD", "context is invalid")
    }
}
