/*
 * Supplies the typeNameTv TextView from the held view, repeating the findViewById lookup on each
 * invoke with no cached result.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.TextView

internal class GSMapDestAreaViewHolderTypeNameTvClosure2(private val view: View) : Function0<TextView> {
    override fun invoke(): TextView {
        return view.findViewById<TextView>(R.id.typeNameTv);
    }

}
