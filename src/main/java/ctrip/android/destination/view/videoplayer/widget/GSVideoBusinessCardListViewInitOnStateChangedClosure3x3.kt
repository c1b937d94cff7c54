/*
 * Provides a shared callback that logs a debug line for the dragging scroll state together with
 * the current thread's name.
 */
package ctrip.android.destination.view.videoplayer.widget

import ctrip.android.destination.library.utils.GSLogUtil

internal object GSVideoBusinessCardListViewInitOnStateChangedClosure3x3 : () -> Unit {
    override fun invoke() {
        // The thread name is read when invoke runs, so it names the thread running the callback,
        // not the one that created it.
        GSLogUtil.d(
            "GS_VIDEO_PLAY:CARD_LIST",
            "STATE_DRAGGING, thread=${Thread.currentThread().name}"
        )
    }
}
