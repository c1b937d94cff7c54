/*
 * Returns 8 dp converted to pixels through toPxFromDp, recomputed on every invoke call.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapLayerMultiHorizontalDividerPaddingClosure2 : () -> Int {
    override fun invoke(): Int {
        return 8.toPxFromDp()
    }
}
