/*
 * Each call returns the layer's expanded top offset in pixels from GSAllMapCommon, with nothing
 * cached.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.view.mapforall.util.GSAllMapCommon

internal object GSMapLayerMultiVerticalCompatBottomSheetExpandMarginTopClosure2 : () -> Int{
    override fun invoke(): Int {
        return GSAllMapCommon.getLayerExpandTopOffsetPx()
    }
}
