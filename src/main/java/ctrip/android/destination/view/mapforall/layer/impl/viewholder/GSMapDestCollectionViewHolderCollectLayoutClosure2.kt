/*
 * Wraps the item view and looks up the View with id idClCollect afresh each time it is invoked.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View

internal class GSMapDestCollectionViewHolderCollectLayoutClosure2(private val view: View) : () -> View {
    override fun invoke(): View = view.findViewById(R.id.idClCollect)
}
