/*
 * A callback that ignores the index it receives and always returns true.
 */
package ctrip.android.destination.view.mapforall.layer.impl

internal object GSMapLayerNearByResetLayerViewsClosure7 : (Int) -> Boolean? {
    override fun invoke(index: Int): Boolean? {
        return true
    }
}
