package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import ctrip.android.destination.view.mapforall.GSAllMapContract

/**
 * On invocation asks the map view to clear its overlays, nothing else.
 */
internal class GSMapMultiVerticalViewHolderHandlerCollectedClickClosure2(
    private val view: GSAllMapContract.View
) : () -> Unit {

    override fun invoke() {
        view.clearMapOverlays()
    }
}
