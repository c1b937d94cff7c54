/*
 * A function object that returns the navigation_layout view from the given item view, for the lazy
 * navigationLayout.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View

internal class GSMapDestAreaViewHolderNavigationLayoutClosure2(private val view: View) : () -> View {
    override fun invoke(): View {
        return view.findViewById<View>(R.id.navigation_layout)
    }
}
