/*
 * Each call computes the sheet parent height as the content height without the status and
 * navigation bars, plus the status bar height.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.utils.GSSystemUtil

internal object GSMapLayerMultiVerticalCompatBottomSheetParentHeightClosure2 : () -> Int {
    override fun invoke(): Int {
        return  GSSystemUtil.getScreenContentHeightExcludeStatusAndNavigationBar() + GSSystemUtil.getStatusBarHeight()
    }
}
