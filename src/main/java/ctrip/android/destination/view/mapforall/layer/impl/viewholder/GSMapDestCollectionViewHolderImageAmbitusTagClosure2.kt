/*
 * Wraps the item view and, on each call, looks up the TextView with id idImgAmbitusTag, without
 * caching the result.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.TextView

internal class GSMapDestCollectionViewHolderImageAmbitusTagClosure2(private val view: View) : () -> TextView {
    override fun invoke(): TextView = view.findViewById(R.id.idImgAmbitusTag)
}
