/*
 * A function object that returns the price_tv TextView from the given item view. The holder's
 * priceTv property calls it lazily.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.TextView

internal class GSMapDestAreaViewHolderPriceTVClosure2(private val view: View) : () -> TextView {
    override fun invoke(): TextView {
        return view.findViewById<TextView>(R.id.price_tv)
    }
}
