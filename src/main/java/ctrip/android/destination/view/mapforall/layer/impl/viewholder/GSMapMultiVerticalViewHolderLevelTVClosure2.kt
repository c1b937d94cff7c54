/*
 * Finds the TextView with id gs_multiplex_vertical_level_tv inside the held view on each invoke,
 * and caches nothing between calls.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.TextView

internal class GSMapMultiVerticalViewHolderLevelTVClosure2(
    private val view: View
) : () -> TextView {

    override fun invoke(): TextView {
        return view.findViewById(R.id.gs_multiplex_vertical_level_tv)
    }
}
