/*
 * Wraps the item view and, on each call, looks up the ImageView with id idIvCollect, without
 * caching the result.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.ImageView

internal class GSMapDestCollectionViewHolderCollectImageViewClosure2(private val view: View) : () -> ImageView {
    override fun invoke(): ImageView = view.findViewById(R.id.idIvCollect)
}
