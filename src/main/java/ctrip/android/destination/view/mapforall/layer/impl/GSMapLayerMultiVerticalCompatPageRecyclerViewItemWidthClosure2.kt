/*
 * Returns the current screen width from GSSystemUtil, read fresh on every invoke.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.utils.GSSystemUtil

internal object GSMapLayerMultiVerticalCompatPageRecyclerViewItemWidthClosure2 : () -> Int {
    override fun invoke(): Int {
        return GSSystemUtil.getScreenWidth()
    }
}
