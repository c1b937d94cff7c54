/*
 * Singleton that returns 5.toPxFromDp() on every call; as an object it needs no view or
 * constructor argument.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapDestCommonViewHolderCompanionTagLayoutDividerPaddingClosure2 : () -> Int {

    override fun invoke(): Int = 5.toPxFromDp()
}
