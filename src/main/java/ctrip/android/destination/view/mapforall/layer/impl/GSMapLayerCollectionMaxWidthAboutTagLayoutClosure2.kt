/*
 * Computes a width in pixels as the screen width from GSSystemUtil minus toPxFromDp of 122,
 * recomputed on each call.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.utils.GSSystemUtil

internal object GSMapLayerCollectionMaxWidthAboutTagLayoutClosure2 : () -> Int {
    override fun invoke(): Int {
        return GSSystemUtil.getScreenWidth() - 122.toPxFromDp()
    }
}
