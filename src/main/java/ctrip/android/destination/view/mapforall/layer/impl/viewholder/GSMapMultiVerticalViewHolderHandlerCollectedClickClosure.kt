package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import ctrip.android.destination.view.mapforall.GSAllMapContract

/**
 * On invocation asks the map view to show its loading indicator; it keeps no state of its own.
 */
internal class GSMapMultiVerticalViewHolderHandlerCollectedClickClosure(
    private val view: GSAllMapContract.View
) : () -> Unit {

    override fun invoke() {
        view.setLoadingVisible(true)
    }
}
