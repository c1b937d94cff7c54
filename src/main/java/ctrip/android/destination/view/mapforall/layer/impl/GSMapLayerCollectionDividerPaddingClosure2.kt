/*
 * Converts 0.5 with toPxFromDp, then toInt truncates toward zero, so a result like 1.5 becomes 1.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapLayerCollectionDividerPaddingClosure2 : () -> Int {
    override fun invoke(): Int {
        return 0.5f.toPxFromDp().toInt()
    }
}
