/*
 * Returns toPxFromDp applied to 70, recomputed on every invoke as an Int.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapLayerCollectionDp70Closure2 : () -> Int {
    override fun invoke(): Int {
        return 70.toPxFromDp()
    }
}
