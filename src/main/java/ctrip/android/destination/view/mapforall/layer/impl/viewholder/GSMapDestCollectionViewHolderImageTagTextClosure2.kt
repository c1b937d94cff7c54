/*
 * Wraps the item view and, on each call, looks up the TextView with id idImageTypeTag, without
 * caching the result.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.TextView

internal class GSMapDestCollectionViewHolderImageTagTextClosure2(private val view: View) : () -> TextView {
    override fun invoke(): TextView = view.findViewById(R.id.idImageTypeTag)
}
