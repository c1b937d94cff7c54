package ctrip.android.destination.view.mapforall.layer

/**
 * Function object that forwards to the layer's onToolBarDidHide, so it can be handed over wherever
 * a () -> Unit callback is expected.
 */
internal class GSAbstractMapLayerHideToolBarClosure(private val layer:GSAbstractMapLayer):()->Unit {
    override fun invoke() {
        layer.onToolBarDidHide()
    }
}
