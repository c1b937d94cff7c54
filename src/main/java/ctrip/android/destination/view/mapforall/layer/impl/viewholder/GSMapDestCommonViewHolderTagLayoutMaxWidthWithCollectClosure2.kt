/*
 * Singleton that yields GSSystemUtil.getScreenWidth() minus 146.toPxFromDp(), and it recomputes
 * both terms on every invoke rather than caching the difference.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.utils.GSSystemUtil

internal object GSMapDestCommonViewHolderTagLayoutMaxWidthWithCollectClosure2 : () -> Int {
    override fun invoke(): Int = GSSystemUtil.getScreenWidth() - 146.toPxFromDp()
}
