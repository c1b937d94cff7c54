/*
 * Stateless singleton callback that logs a fixed debug note through GSLogUtil.d, recording that
 * the context check passed.
 */
package ctrip.android.destination.view.videoplayer.widget

import ctrip.android.destination.library.utils.GSLogUtil

internal object GSVideoBusinessCardViewUpdateCollectLayoutUpdateCollectClosure1x1 : Function0<Unit> {
    override fun invoke() {
        GSLogUtil.d("GS_VIDEO_PLAY:CARD", "isValid(context) == true")
    }
}
