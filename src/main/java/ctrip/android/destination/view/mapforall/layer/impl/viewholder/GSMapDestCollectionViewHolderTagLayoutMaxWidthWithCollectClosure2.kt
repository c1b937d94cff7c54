/*
 * Returns the current screen width minus 146 passed through toPxFromDp, recomputed on every call
 * and shared as a singleton.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.utils.GSSystemUtil

internal object GSMapDestCollectionViewHolderTagLayoutMaxWidthWithCollectClosure2 : () -> Int {
    /**
     * Example: if toPxFromDp yields 438 on a 1080-wide screen, the result is 642.
     */
    override fun invoke(): Int = GSSystemUtil.getScreenWidth() - 146.toPxFromDp()
}
