/*
 * A zero-argument callback that keeps the contract view it was built with and clears that view's
 * map overlays on each call.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import ctrip.android.destination.view.mapforall.GSAllMapContract

internal class GSMapDestAreaViewHolderHandlerCollectedClickClosure2(private val view: GSAllMapContract.View) : () -> Unit {
    override fun invoke() {
        view.clearMapOverlays()
    }
}
