/*
 * A function object that returns the collected_layout view. bindCollectInfo shows it when the POI
 * is collected.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View

internal class GSMapDestAreaViewHolderCollectedLayoutClosure2(private val view: View) : () -> View {
    override fun invoke(): View {
        return view.findViewById<View>(R.id.collected_layout)
    }
}
