/*
 * A function object that returns the tehui_tv TextView from the given item view. The holder's
 * glitteringTv property calls it lazily.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.TextView

internal class GSMapDestAreaViewHolderGlitteringTVClosure2(private val view: View) : () -> TextView {
    override fun invoke(): TextView {
        return view.findViewById<TextView>(R.id.tehui_tv)
    }
}
