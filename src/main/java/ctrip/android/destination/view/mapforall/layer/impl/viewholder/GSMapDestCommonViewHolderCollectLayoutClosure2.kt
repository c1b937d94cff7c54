/*
 * Fetches the plain View with id fl_collect from the stored view on every invoke, without caching
 * it.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import android.view.View

internal class GSMapDestCommonViewHolderCollectLayoutClosure2(private val view: View) : () -> View {
    override fun invoke(): View = view.findViewById(ctrip.android.destination.R.id.fl_collect)
}
