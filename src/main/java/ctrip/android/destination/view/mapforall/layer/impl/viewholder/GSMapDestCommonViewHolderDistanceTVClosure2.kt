/*
 * Finds the TextView with id destination_map_marker_distance inside the wrapped view, and the
 * lookup runs on every invoke.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import android.view.View
import android.widget.TextView

internal class GSMapDestCommonViewHolderDistanceTVClosure2(private val view: View) : () -> TextView {
    override fun invoke(): TextView = view.findViewById(ctrip.android.destination.R.id.destination_map_marker_distance)
}
