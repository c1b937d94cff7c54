/*
 * Supplies the empty view's height in pixels, read from the application's resources on every call.
 */
package ctrip.android.destination.view.mapforall.layer.impl



import ctrip.android.destination.R
import ctrip.base.component.CtripBaseApplication

/**
 * 空态 emptyView 的高度提供器。
 */
internal object GSMapLayerSingleEmptyViewHeightClosure2 : Function0<Int>{
    override fun invoke(): Int {
        // getDimensionPixelSize rounds to whole pixels.
        return CtripBaseApplication.getInstance().getResources()
            .getDimensionPixelSize(R.dimen.gs_all_map_layer_empty_view_height)
    }
}
