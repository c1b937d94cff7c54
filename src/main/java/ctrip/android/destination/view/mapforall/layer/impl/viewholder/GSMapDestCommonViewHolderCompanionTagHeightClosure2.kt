/*
 * Singleton function object that returns 20.toPxFromDp(), computed on each invoke rather than
 * stored.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapDestCommonViewHolderCompanionTagHeightClosure2 : () -> Int {

    override fun invoke(): Int = 20.toPxFromDp()
}
