/*
 * Yields 42 passed through toPxFromDp and truncated by toInt, recomputed on every invoke of this
 * singleton.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapDestAreaViewHolderTitleNameGuidelineEndWithoutLevelClosure2 :
    Function0<Int> {
    override fun invoke(): Int {
        return 42.0F.toPxFromDp().toInt()
    }
}
