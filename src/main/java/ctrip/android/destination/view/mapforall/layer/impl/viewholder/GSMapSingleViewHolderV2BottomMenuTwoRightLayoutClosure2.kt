/*
 * Looks up the LinearLayout with id ll_bottom_menu_two_right inside the given view, searching
 * again on each invoke.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.LinearLayout

internal class GSMapSingleViewHolderV2BottomMenuTwoRightLayoutClosure2(private val view: View) : () -> LinearLayout {
    override fun invoke(): LinearLayout = view.findViewById(R.id.ll_bottom_menu_two_right)
}
