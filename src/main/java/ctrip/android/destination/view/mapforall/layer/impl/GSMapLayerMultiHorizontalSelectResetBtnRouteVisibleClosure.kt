package ctrip.android.destination.view.mapforall.layer.impl

internal object GSMapLayerMultiHorizontalSelectResetBtnRouteVisibleClosure : () -> Unit {
    /**
     * Route-button visibility is left unchanged on reset.
     */
    override fun invoke() {
        // DO NOTHING
    }
}
