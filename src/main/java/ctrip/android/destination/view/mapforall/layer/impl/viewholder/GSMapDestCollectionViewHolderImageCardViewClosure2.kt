/*
 * Wraps the item view and, on each call, looks up the CardView with id idCvImgContainer, without
 * storing what it finds.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import androidx.cardview.widget.CardView

internal class GSMapDestCollectionViewHolderImageCardViewClosure2(private val view: View) : () -> CardView {
    override fun invoke(): CardView = view.findViewById(R.id.idCvImgContainer)
}
