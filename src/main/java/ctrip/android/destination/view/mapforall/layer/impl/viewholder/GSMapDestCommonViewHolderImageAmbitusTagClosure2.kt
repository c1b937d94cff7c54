/*
 * Looks up the TextView with id tv_ambitus_tag under the captured view whenever the function is
 * invoked.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import android.view.View
import android.widget.TextView

internal class GSMapDestCommonViewHolderImageAmbitusTagClosure2(private val view: View) : () -> TextView {

    override fun invoke(): TextView = view.findViewById(ctrip.android.destination.R.id.tv_ambitus_tag)

}
