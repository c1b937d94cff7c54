/*
 * Finds the RelativeLayout with id gs_multiplex_vertical_rl_heat inside the held view on each
 * invoke, and caches nothing between calls.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.RelativeLayout

internal class GSMapMultiVerticalViewHolderHeatLayoutClosure2(
    private val view: View
): () -> RelativeLayout {

    override fun invoke(): RelativeLayout {
        return view.findViewById(R.id.gs_multiplex_vertical_rl_heat)
    }
}
