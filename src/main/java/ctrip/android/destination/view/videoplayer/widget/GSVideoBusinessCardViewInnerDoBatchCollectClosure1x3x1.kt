/*
 * Holds an error code and message, and logs both through GSLogUtil.e under the card tag when
 * invoked.
 */
package ctrip.android.destination.view.videoplayer.widget

import ctrip.android.destination.library.utils.GSLogUtil

internal class GSVideoBusinessCardViewInnerDoBatchCollectClosure1x3x1(
    private val errorCode: Int?,
    private val errorMessage: String?
) : Function0<Unit> {
    override fun invoke() {
        // Either value may be null and then prints as null.
        GSLogUtil.e(
            "GS_VIDEO_PLAY:CARD",
            "收藏失败 errorCode=${errorCode}, errorMessage=${errorMessage}"
        )
    }
}
