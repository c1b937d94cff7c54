/*
 * Returns the screen content height without status and navigation bars, plus the status bar
 * height, in pixels.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.utils.GSSystemUtil

internal object GSMapLayerNearByBottomSheetParentHeightClosure2 : () -> Int {
    override fun invoke() =
        GSSystemUtil.getScreenContentHeightExcludeStatusAndNavigationBar() + GSSystemUtil.getStatusBarHeight()
}
