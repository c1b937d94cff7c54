/*
 * Builds a callback that logs an error saying collecting failed, with the error code and message
 * captured at construction.
 */
package ctrip.android.destination.view.videoplayer.widget

import ctrip.android.destination.library.utils.GSLogUtil

internal class GSVideoBusinessCardListViewInnerDoBatchCollectClosure1x3x1(
    private val errorCode: Int?,
    private val errorMessage: String?
) : () -> Unit {
    /**
     * Null code or message values appear as "null" in the text.
     */
    override fun invoke() {
        GSLogUtil.e(
            "GS_VIDEO_PLAY:CARD_LIST",
            "收藏失败 errorCode=${errorCode}, errorMessage=${errorMessage}"
        )
    }
}
