/*
 * A no-argument callback whose invocation does nothing at all.
 */
package ctrip.android.destination.view.mapforall.layer.impl

object GSMapLayerMultiVerticalResetLayerViewsOnStateChangedClosure1x3 : () -> Unit {
    override fun invoke() {

    }
}
