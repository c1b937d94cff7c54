/*
 * Converts 0.5 dp to pixels and truncates: if toPxFromDp yields 1.5, toInt gives 1.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapLayerNearByDividerPaddingClosure2 : () -> Int {
    override fun invoke() = 0.5f.toPxFromDp().toInt()
}
