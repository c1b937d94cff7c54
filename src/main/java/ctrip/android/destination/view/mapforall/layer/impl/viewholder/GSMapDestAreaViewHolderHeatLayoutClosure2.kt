/*
 * A function object that returns the heat_layout RelativeLayout from the given item view. The
 * holder's heatLayout property calls it lazily.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.RelativeLayout

internal class GSMapDestAreaViewHolderHeatLayoutClosure2(private val view: View) : () -> RelativeLayout {
    override fun invoke(): RelativeLayout {
        return view.findViewById<RelativeLayout>(R.id.heat_layout)
    }
}
