/*
 * Returns the layer's top expand offset plus a fixed menu height, both in pixels, recomputed on
 * each call.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.base.toPxFromDp2
import ctrip.android.destination.view.mapforall.util.GSAllMapCommon

/**
 * 展开顶部偏移与菜单的合计高度提供器（px）。
 */
internal object GSMapLayerSingleV2TOPEXPANDANDEMNUHEIGHTClosure2 : Function0<Int>{
    /**
     * Height in dp, which toPxFromDp2 converts before the sum.
     */
    private const val TOP_EXPAND_AND_MENU_HEIGHT = 274

    override fun invoke(): Int {
        return GSAllMapCommon.getLayerExpandTopOffsetPx() + TOP_EXPAND_AND_MENU_HEIGHT.toPxFromDp2()
    }
}
