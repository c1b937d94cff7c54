/*
 * Supplies the titleName TextView from the held view, running a fresh findViewById lookup on every
 * invoke with no caching.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.TextView

internal class GSMapDestAreaViewHolderTitleNameClosure2(private val view: View) : Function0<TextView> {
    override fun invoke(): TextView {
        return view.findViewById<TextView>(R.id.titleName);
    }
}
