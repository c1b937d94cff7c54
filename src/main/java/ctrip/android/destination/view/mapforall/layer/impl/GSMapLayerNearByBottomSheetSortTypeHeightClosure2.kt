/*
 * Returns 30 dp converted to pixels by toPxFromDp2 on each call.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.base.toPxFromDp2

internal object GSMapLayerNearByBottomSheetSortTypeHeightClosure2 : () -> Int {
    override fun invoke() = 30.toPxFromDp2()
}
