/*
 * Wraps the item view and, on each call, looks up the LinearLayoutCompat with id idClComment,
 * without storing what it finds.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat

internal class GSMapDestCollectionViewHolderScpLayoutClosure2(private val view: View) : () -> LinearLayoutCompat {
    override fun invoke(): LinearLayoutCompat = view.findViewById(R.id.idClComment)
}
