/*
 * Supplies an Int by forwarding each call to GSAllMapCommon.getLayerExpandTopOffsetPx, so the
 * value is read fresh every invoke rather than cached.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.view.mapforall.util.GSAllMapCommon

internal object GSMapLayerCollectionBottomSheetExpandMarginTopClosure2 : () -> Int {
    override fun invoke(): Int {
        return GSAllMapCommon.getLayerExpandTopOffsetPx()
    }
}
