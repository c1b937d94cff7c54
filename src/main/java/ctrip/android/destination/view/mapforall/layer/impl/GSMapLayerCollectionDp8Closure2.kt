/*
 * Returns toPxFromDp applied to 8, recomputed on every invoke as an Int.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapLayerCollectionDp8Closure2 : () -> Int {
    override fun invoke(): Int {
        return 8.toPxFromDp()
    }
}
