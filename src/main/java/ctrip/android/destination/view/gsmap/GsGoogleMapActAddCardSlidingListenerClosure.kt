/*
 * Adapts two function values to the sliding panel's listener interface, so a caller can supply the
 * slide and state-change reactions as lambdas. Each callback passes its arguments unchanged to the
 * matching function and adds no behaviour of its own.
 */
package ctrip.android.destination.view.gsmap

import android.view.View
import ctrip.android.map.slidingPanel.SlidingUpPanelLayout

class GsGoogleMapActAddCardSlidingListenerClosure(
    private val slide: (panel: View?, slideOffset: Float) -> Unit,
    private val stateChanged: (panel: View?, previousState: SlidingUpPanelLayout.PanelState?, newState: SlidingUpPanelLayout.PanelState?) -> Unit
) : SlidingUpPanelLayout.PanelSlideListener{
    /**
     * 卡片面板滑动时的回调
     */
    override fun onPanelSlide(panel: View?, slideOffset: Float) {
        slide(panel,slideOffset)
    }

    /**
     * 卡片面板状态变化时的回调
     */
    override fun onPanelStateChanged(
        panel: View?,
        previousState: SlidingUpPanelLayout.PanelState?,
        newState: SlidingUpPanelLayout.PanelState?
    ) {
        stateChanged(panel,previousState,newState)
    }
}
