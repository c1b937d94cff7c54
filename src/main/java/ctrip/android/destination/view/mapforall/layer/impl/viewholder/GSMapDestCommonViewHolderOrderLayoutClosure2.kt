/*
 * Returns the plain View with id ll_order beneath the held view, searched again each time it is
 * invoked.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import android.view.View

internal class GSMapDestCommonViewHolderOrderLayoutClosure2(private val view: View) : () -> View {
    override fun invoke(): View = view.findViewById(ctrip.android.destination.R.id.ll_order)
}
