/*
 * Wraps a possibly null card in a no-argument Function0 that logs it through GSLogUtil.d when
 * invoked.
 */
package ctrip.android.destination.view.videoplayer.widget

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.repository.remote.models.VideoCard

internal class GSVideoBusinessCardViewInitClosure(
    private val card: VideoCard?
) : Function0<Unit> {

    override fun invoke() {
        // A null card is printed as null by the string template.
        GSLogUtil.d(
            "GS_VIDEO_PLAY:CARD",
            "cardInfo=${card}"
        )
    }
}
