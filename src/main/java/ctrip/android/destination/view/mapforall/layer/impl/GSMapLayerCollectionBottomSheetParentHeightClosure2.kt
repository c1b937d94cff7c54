/*
 * Returns getScreenContentHeightExcludeStatusAndNavigationBar plus getStatusBarHeight from
 * GSSystemUtil, so the status bar height is added back, recomputed on each call.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.utils.GSSystemUtil

internal object GSMapLayerCollectionBottomSheetParentHeightClosure2 : () -> Int {
    override fun invoke(): Int {
        return GSSystemUtil.getScreenContentHeightExcludeStatusAndNavigationBar() + GSSystemUtil.getStatusBarHeight()
    }
}
