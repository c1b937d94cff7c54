/*
 * Provides a shared callback that logs a debug line for an unknown scroll state with the name of
 * the thread running it.
 */
package ctrip.android.destination.view.videoplayer.widget

import ctrip.android.destination.library.utils.GSLogUtil

internal object GSVideoBusinessCardListViewInitOnStateChangedClosure3x5 : () -> Unit {
    override fun invoke() {
        GSLogUtil.d(
            "GS_VIDEO_PLAY:CARD_LIST",
            "STATE_UNKNOWN, thread=${Thread.currentThread().name}"
        )
    }
}
