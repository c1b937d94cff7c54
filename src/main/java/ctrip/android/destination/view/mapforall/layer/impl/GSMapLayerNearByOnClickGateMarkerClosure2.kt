/*
 * A no-op callback with no arguments that returns nothing when invoked.
 */
package ctrip.android.destination.view.mapforall.layer.impl

internal object GSMapLayerNearByOnClickGateMarkerClosure2 : () -> Unit {
    override fun invoke() {}
}
