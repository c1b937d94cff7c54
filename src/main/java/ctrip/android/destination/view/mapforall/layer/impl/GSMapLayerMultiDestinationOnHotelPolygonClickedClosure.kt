/*
 * Runs the wrapped action on each invocation, and whatever the action returns is dropped.
 */
package ctrip.android.destination.view.mapforall.layer.impl

// 酒店面点击后执行传入的回调
internal class GSMapLayerMultiDestinationOnHotelPolygonClickedClosure(
    private val action: () -> Unit?,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
