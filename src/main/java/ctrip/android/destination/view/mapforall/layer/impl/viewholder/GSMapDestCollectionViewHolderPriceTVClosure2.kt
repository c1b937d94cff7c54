/*
 * Wraps the item view and looks up the TextView with id idTvPrice anew on every call.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.TextView

internal class GSMapDestCollectionViewHolderPriceTVClosure2(private val view: View) : () -> TextView {
    override fun invoke(): TextView = view.findViewById(R.id.idTvPrice)
}
