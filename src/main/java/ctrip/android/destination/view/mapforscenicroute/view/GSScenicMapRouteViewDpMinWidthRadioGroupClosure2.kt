/*
 * Supplies a pixel width equal to the screen width minus 12 dp (converted to pixels), truncated to
 * an Int.
 */
package ctrip.android.destination.view.mapforscenicroute.view

import ctrip.android.destination.library.utils.GSSystemUtil

object GSScenicMapRouteViewDpMinWidthRadioGroupClosure2 : () -> Int {
    override fun invoke(): Int =
        (GSSystemUtil.getScreenWidth() - GSSystemUtil.getPxFromDp(12.toFloat())).toInt()
}
