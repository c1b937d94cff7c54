/*
 * A zero-argument callback that keeps the contract view it was built with and asks that view to
 * refresh its map on each call.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import ctrip.android.destination.view.mapforall.GSAllMapContract

internal class GSMapDestAreaViewHolderHandlerCollectedClickClosure(private val view: GSAllMapContract.View) : () -> Unit {
    override fun invoke() {
        view.refreshMap()
    }
}
