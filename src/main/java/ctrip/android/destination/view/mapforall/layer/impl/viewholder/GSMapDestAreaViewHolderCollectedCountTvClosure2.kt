/*
 * A function object that returns the collected_count_tv TextView from the given item view.
 * bindCollectInfo writes the formatted count into it.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.TextView

internal class GSMapDestAreaViewHolderCollectedCountTvClosure2(private val view: View) : () -> TextView {
    override fun invoke(): TextView {
        return view.findViewById<TextView>(R.id.collected_count_tv)
    }
}
