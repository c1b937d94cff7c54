/*
 * A function object that returns the common_layout view from the given item view, for the holder's
 * private lazy property.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View

internal class GSMapDestAreaViewHolderCommonLayoutClosure2(private val view: View) : () -> View {
    override fun invoke(): View {
        return view.findViewById<View>(R.id.common_layout)
    }
}
