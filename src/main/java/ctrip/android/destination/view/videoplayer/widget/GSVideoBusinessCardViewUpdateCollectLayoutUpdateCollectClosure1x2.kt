/*
 * Counterpart of the 1x1 object that logs a fixed error through GSLogUtil.e, recording that the
 * context check failed.
 */
package ctrip.android.destination.view.videoplayer.widget

import ctrip.android.destination.library.utils.GSLogUtil

internal object GSVideoBusinessCardViewUpdateCollectLayoutUpdateCollectClosure1x2 : Function0<Unit> {
    override fun invoke() {
        GSLogUtil.e("GS_VIDEO_PLAY:CARD", "isValid(context) == false")
    }
}
