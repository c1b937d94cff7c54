/*
 * Returns, on each call, the pixel size of dimension gs_view_px_192_750 read from the application
 * resources.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.view.R
import ctrip.base.component.CtripBaseApplication

internal object GSMapLayerNearByArrowPanelHeightClosure2 : () -> Int {
    override fun invoke() =
        CtripBaseApplication.getInstance().resources.getDimensionPixelSize(R.dimen.gs_view_px_192_750)
}
