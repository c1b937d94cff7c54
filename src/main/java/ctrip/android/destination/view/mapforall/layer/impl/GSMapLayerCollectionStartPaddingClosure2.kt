/*
 * Returns toPxFromDp applied to zero, recomputed on each invoke as an Int.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapLayerCollectionStartPaddingClosure2 : () -> Int {
    override fun invoke(): Int {
        return 0.toPxFromDp()
    }
}
