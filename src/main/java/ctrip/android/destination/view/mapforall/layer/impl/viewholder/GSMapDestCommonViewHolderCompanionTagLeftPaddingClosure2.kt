/*
 * Singleton that yields 4.toPxFromDp() each time it is invoked, and it holds no state of its own.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapDestCommonViewHolderCompanionTagLeftPaddingClosure2 : () -> Int {
    override fun invoke(): Int = 4.toPxFromDp()
}
