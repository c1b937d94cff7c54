/*
 * Returns the androidx CardView with id cv_card_root from the held view, and casts the result to
 * that type on each call.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import android.view.View
import androidx.cardview.widget.CardView

internal class GSMapDestCommonViewHolderImageCardViewClosure2(private val view: View) : () -> CardView {

    override fun invoke(): CardView = view.findViewById(ctrip.android.destination.R.id.cv_card_root)

}
