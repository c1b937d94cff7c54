/*
 * Supplies a pixel width limit equal to the screen width less 122 passed through toPxFromDp.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.utils.GSSystemUtil

internal object GSMapLayerMultiVerticalCompatMaxWidthAboutTagLayoutClosure2 : () -> Int {
    override fun invoke(): Int {
        // Computed anew on every invoke.
        return GSSystemUtil.getScreenWidth() - 122.toPxFromDp()
    }
}
