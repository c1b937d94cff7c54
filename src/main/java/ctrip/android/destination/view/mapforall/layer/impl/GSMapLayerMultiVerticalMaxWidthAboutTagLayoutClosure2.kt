/*
 * Returns the screen width from GSSystemUtil minus 128 dp converted by toPxFromDp, recomputed each
 * call so the limit follows the current width.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.utils.GSSystemUtil

object GSMapLayerMultiVerticalMaxWidthAboutTagLayoutClosure2: () -> Int {
    override fun invoke(): Int {
        return GSSystemUtil.getScreenWidth() - 128.toPxFromDp()
    }
}
