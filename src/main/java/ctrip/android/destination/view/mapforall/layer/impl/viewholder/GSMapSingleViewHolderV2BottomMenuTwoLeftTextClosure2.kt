/*
 * Looks up the TextView with id tv_bottom_menu_two_left_title inside the given view, searching
 * again on each invoke.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.TextView

internal class GSMapSingleViewHolderV2BottomMenuTwoLeftTextClosure2(private val view: View) : () -> TextView {
    override fun invoke(): TextView = view.findViewById(R.id.tv_bottom_menu_two_left_title)
}
