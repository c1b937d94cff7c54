/*
 * Adapts the sliding panel listener interface to two lambdas. Each slide offset goes to the slide
 * callback and each state change goes to the state callback. Null panels and states are passed
 * through unchanged.
 */
package ctrip.android.destination.view.gsmap

import android.view.View
import ctrip.android.map.slidingPanel.SlidingUpPanelLayout
import ctrip.android.map.slidingPanel.SlidingUpPanelLayout.PanelState

class CardSlidingListener(private val slideCallback: (panel: View?, slideOffset: Float) -> Unit,
                          private val stateCallback: (panel: View?, previousState: PanelState?, newState: PanelState?) -> Unit): SlidingUpPanelLayout.PanelSlideListener {


    override fun onPanelSlide(panel: View?, slideOffset: Float) {
        this.slideCallback(panel, slideOffset)
    }

    override fun onPanelStateChanged(panel: View?, previousState: PanelState?, newState: PanelState?) {
        this.stateCallback(panel, previousState, newState)
    }
}
