/*
 * Stateless singleton callback that logs the same fixed context-invalid warning as the 1x2x1
 * object when invoked.
 */
package ctrip.android.destination.view.videoplayer.widget

import ctrip.android.destination.library.utils.GSLogUtil

internal object GSVideoBusinessCardViewInnerDoBatchCollectClosure1x3x2 : Function0<Unit> {
    override fun invoke() {
        GSLogUtil.w("GS_VIDEO_PLAY:CARD", "context is invalid")
    }
}
