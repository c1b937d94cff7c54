/*
 * Yields 71.5 passed through toPxFromDp, with the fraction dropped by toInt, recomputed on each
 * invoke.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapDestAreaViewHolderTitleNameGuidelineEndWithLevelClosure2 :
    Function0<Int> {
    override fun invoke(): Int {
        return 71.5F.toPxFromDp().toInt()
    }
}
