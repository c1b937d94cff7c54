/*
 * Wraps the item view and, on each call, looks up the ConstraintLayout with id idClRoot, without
 * storing what it finds.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

internal class GSMapDestCollectionViewHolderRootContainerClosure2(private val view: View) : () -> ConstraintLayout {
    override fun invoke(): ConstraintLayout = view.findViewById(R.id.idClRoot)
}
