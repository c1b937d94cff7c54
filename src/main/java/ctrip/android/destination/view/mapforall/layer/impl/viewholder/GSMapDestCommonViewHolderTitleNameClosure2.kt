/*
 * Returns the TextView with id tv_title, whose id is taken from the ctrip.android.kotlin R class
 * rather than the destination one.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import android.view.View
import android.widget.TextView

internal class GSMapDestCommonViewHolderTitleNameClosure2(private val view: View) : () -> TextView {

    override fun invoke(): TextView = view.findViewById(ctrip.android.kotlin.R.id.tv_title)

}
