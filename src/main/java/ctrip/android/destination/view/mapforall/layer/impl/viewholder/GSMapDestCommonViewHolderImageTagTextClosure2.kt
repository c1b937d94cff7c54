/*
 * Returns the TextView with id tv_image_tag from beneath the captured view, looked up afresh on
 * each call.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import android.view.View
import android.widget.TextView

internal class GSMapDestCommonViewHolderImageTagTextClosure2(private val view: View) : () -> TextView {

    override fun invoke(): TextView = view.findViewById(ctrip.android.destination.R.id.tv_image_tag)

}
