/*
 * Returns, on every call, the pixel size of the expand-height dimension resource, read through the
 * application instance's resources.
 */
package ctrip.android.destination.view.mapforall.layer.impl



import ctrip.android.destination.R
import ctrip.base.component.CtripBaseApplication

object GSMapLayerMultiVerticalBottomSheetExpandTopClosure2 : () -> Int {
    override fun invoke() = CtripBaseApplication.getInstance().resources.getDimensionPixelSize(R.dimen.gs_target_map_layer_expand_height)
}
