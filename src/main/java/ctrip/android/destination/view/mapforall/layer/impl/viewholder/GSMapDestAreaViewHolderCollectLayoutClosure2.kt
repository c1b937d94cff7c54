/*
 * A function object that returns the collect_layout view. bindCollectInfo shows it when the POI is
 * not collected.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View

internal class GSMapDestAreaViewHolderCollectLayoutClosure2(private val view: View) : () -> View {
    override fun invoke(): View {
        return view.findViewById<View>(R.id.collect_layout)
    }
}
