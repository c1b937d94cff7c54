package ctrip.android.destination.view.mapforall.layer.impl

/**
 * Does nothing when invoked; callers get no visibility change.
 */
internal object GSMapLayerMultiHorizontalResetBtnRouteVisibleClosure2 : () -> Unit {
    override fun invoke() {
    }
}
