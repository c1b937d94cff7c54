/*
 * Returns the full screen width from GSSystemUtil, read afresh on every call.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.utils.GSSystemUtil

object GSMapLayerMultiVerticalPageRecyclerViewItemWidthClosure2 : () -> Int {
    override fun invoke(): Int {
        return GSSystemUtil.getScreenWidth()
    }
}
