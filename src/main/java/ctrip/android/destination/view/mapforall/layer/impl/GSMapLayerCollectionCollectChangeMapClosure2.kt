/*
 * Each invoke builds and returns a new empty HashMap from Int keys to Long-to-Boolean maps, so
 * separate callers never share one.
 */
package ctrip.android.destination.view.mapforall.layer.impl

internal object GSMapLayerCollectionCollectChangeMapClosure2 : () -> HashMap<Int, HashMap<Long, Boolean>> {
    override fun invoke(): HashMap<Int, HashMap<Long, Boolean>> {
        return hashMapOf()
    }
}
