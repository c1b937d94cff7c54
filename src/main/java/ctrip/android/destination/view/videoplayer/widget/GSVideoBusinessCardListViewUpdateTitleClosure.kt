/*
 * Builds a callback that logs a warning when the title is updated, recording the
 * isMyCollectClicked flag captured at construction.
 */
package ctrip.android.destination.view.videoplayer.widget

import ctrip.android.destination.library.utils.GSLogUtil

internal class GSVideoBusinessCardListViewUpdateTitleClosure(
    private val isMyCollectClicked: Boolean
) : () -> Unit {
    override fun invoke() {
        GSLogUtil.w(
            "GS_VIDEO_PLAY:CARD_LIST",
            "updateTitle isMyCollectClicked=$isMyCollectClicked"
        )
    }
}
