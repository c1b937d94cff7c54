/*
 * Finds the TextView with id gs_multiplex_vertical_tv_price inside the held view on each invoke,
 * and caches nothing between calls.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.TextView

internal class GSMapMultiVerticalViewHolderPriceTVClosure2(
    private val view: View
): () -> TextView {

    override fun invoke(): TextView {
        return view.findViewById(R.id.gs_multiplex_vertical_tv_price)
    }
}
