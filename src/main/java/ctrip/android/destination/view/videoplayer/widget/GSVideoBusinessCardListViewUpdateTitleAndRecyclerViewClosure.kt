/*
 * Builds a callback that logs a debug line with the total size and my-collect size captured at
 * construction, for title and list updates.
 */
package ctrip.android.destination.view.videoplayer.widget

import ctrip.android.destination.library.utils.GSLogUtil

internal class GSVideoBusinessCardListViewUpdateTitleAndRecyclerViewClosure(
    private val totalSize: Int,
    private val myCollectSize: Int
) : () -> Unit {
    override fun invoke() {
        GSLogUtil.d(
            "GS_VIDEO_PLAY:CARD_LIST",
            "totalSize=$totalSize, myCollectSize=$myCollectSize"
        )
    }
}
