/*
 * A function object that looks up a TextView by a numeric resource id, not an R constant, for the
 * lazy scoreTv.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import android.view.View
import android.widget.TextView

internal class GSMapDestAreaViewHolderScoreTVClosure2(private val view: View) : () -> TextView {
    override fun invoke(): TextView {
        return view.findViewById<TextView>(1091043736)
    }
}
