/*
 * Turns a nullable Boolean callback into a no-argument function that passes it true; a null
 * callback makes invoking it do nothing.
 */
package ctrip.android.destination.view.mapforall.layer.impl

internal class GSMapLayerMultiVerticalCompatForceRefreshAllClosure2(private val callback: ((Boolean) -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke(true)
    }
}
