/*
 * Invokes the optional callback with isRefresh true; does nothing when the callback is null.
 */
package ctrip.android.destination.view.mapforall.layer.impl

internal class GSMapLayerNearByForceRefreshAllClosure2(
    private val callback: ((isRefresh: Boolean) -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        callback?.invoke(true)
    }
}
