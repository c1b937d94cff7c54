/*
 * Returns, on every call, the pixel size of the peek-height dimension resource, read through the
 * application instance's resources.
 */
package ctrip.android.destination.view.mapforall.layer.impl



import ctrip.android.destination.R
import ctrip.base.component.CtripBaseApplication

object GSMapLayerMultiVerticalBottomSheetPeekHeightClosure2 : () -> Int {
    override fun invoke() = CtripBaseApplication.getInstance().resources.getDimensionPixelSize(R.dimen.gs_target_map_layer_peek_height)
}
