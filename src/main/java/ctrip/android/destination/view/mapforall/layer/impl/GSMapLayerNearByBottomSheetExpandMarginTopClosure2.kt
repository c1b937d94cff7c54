/*
 * Returns, on each call, the layer expand top offset in pixels from GSAllMapCommon.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.view.mapforall.util.GSAllMapCommon

internal object GSMapLayerNearByBottomSheetExpandMarginTopClosure2 : () -> Int {
    override fun invoke() = GSAllMapCommon.getLayerExpandTopOffsetPx()
}
