/*
 * Looks up the ImageView with id iv_bottom_menu_two_right inside the given view, searching again
 * on each invoke.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.ImageView

internal class GSMapSingleViewHolderV2BottomMenuTwoRightIconClosure2(private val view: View) : () -> ImageView {
    override fun invoke(): ImageView = view.findViewById(R.id.iv_bottom_menu_two_right)
}
