/*
 * Returns a maximum tag width in pixels: the screen width minus 122 dp converted to pixels.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.utils.GSSystemUtil

internal object GSMapLayerNearByMaxWidthAboutTagLayoutClosure2 : () -> Int {
    override fun invoke(): Int {
        return (GSSystemUtil.getScreenWidth() - 122.toPxFromDp())
    }
}
