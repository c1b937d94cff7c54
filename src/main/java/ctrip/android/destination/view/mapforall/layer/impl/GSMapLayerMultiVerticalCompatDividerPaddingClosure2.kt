/*
 * Returns half a dp converted to pixels, truncated toward zero by toInt, so 1.5 becomes 1.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapLayerMultiVerticalCompatDividerPaddingClosure2 : () -> Int {
    override fun invoke(): Int {
        return 0.5f.toPxFromDp().toInt()
    }
}
