package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import ctrip.android.destination.view.mapforall.GSAllMapContract

/**
 * On invocation asks the map view to hide its loading indicator, nothing else.
 */
internal class GSMapMultiVerticalViewHolderHandlerCollectedClickClosure2(
    private val view: GSAllMapContract.View
) : () -> Unit {

    override fun invoke() {
        view.setLoadingVisible(false)
    }
}
