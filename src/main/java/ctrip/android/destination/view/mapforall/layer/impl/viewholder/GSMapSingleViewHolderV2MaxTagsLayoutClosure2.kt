/*
 * Computes a width as GSSystemUtil's screen width minus 24.toPxFromDp2(); for example, 1080 minus
 * 72 gives 1008.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import ctrip.android.destination.library.base.toPxFromDp2
import ctrip.android.destination.library.utils.GSSystemUtil

internal object GSMapSingleViewHolderV2MaxTagsLayoutClosure2 : () -> Int {
    override fun invoke(): Int = GSSystemUtil.getScreenWidth() - 24.toPxFromDp2()
}
