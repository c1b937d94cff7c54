/*
 * On each invoke it looks up the btn_search_area TextView in the given view's control view. The
 * result is null when that id is not found there.
 */
package ctrip.android.destination.view.mapforall.layer.impl



import ctrip.android.destination.R
import android.widget.TextView
import ctrip.android.destination.view.mapforall.GSAllMapContract

internal class GSMapLayerMultiHorizontalSelectToolbarSearchAreaBtnClosure2(
    private val view: GSAllMapContract.View
) : () -> TextView? {
    override fun invoke(): TextView? =
        view.controlView.findViewById<TextView>(R.id.btn_search_area)
}
