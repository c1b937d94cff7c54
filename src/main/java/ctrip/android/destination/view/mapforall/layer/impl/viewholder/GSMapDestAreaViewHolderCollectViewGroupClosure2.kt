/*
 * A function object that returns the collect_layout_parent view from the given item view, for the
 * lazy collectViewGroup.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View

internal class GSMapDestAreaViewHolderCollectViewGroupClosure2(private val view: View) : () -> View {
    override fun invoke(): View {
        return view.findViewById<View>(R.id.collect_layout_parent)
    }
}
