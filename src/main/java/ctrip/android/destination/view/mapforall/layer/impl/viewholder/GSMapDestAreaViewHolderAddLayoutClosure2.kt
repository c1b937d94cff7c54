/*
 * A function object that returns the add_layout view from the given item view, for the holder's
 * lazy addLayout.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View

internal class GSMapDestAreaViewHolderAddLayoutClosure2(private val view: View) : () -> View {
    override fun invoke(): View {
        return view.findViewById<View>(R.id.add_layout)
    }
}
