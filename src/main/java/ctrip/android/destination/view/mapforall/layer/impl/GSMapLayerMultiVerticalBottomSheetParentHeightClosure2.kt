/*
 * Returns the screen height plus the status bar height, both from GSSystemUtil, recomputed on
 * every call.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.utils.GSSystemUtil

object GSMapLayerMultiVerticalBottomSheetParentHeightClosure2: () -> Int {
    override fun invoke(): Int {
        return GSSystemUtil.getScreenHeight() + GSSystemUtil.getStatusBarHeight()
    }
}
