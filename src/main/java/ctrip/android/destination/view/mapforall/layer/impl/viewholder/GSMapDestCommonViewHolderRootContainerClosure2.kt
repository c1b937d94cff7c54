/*
 * Returns the element with id cl_root_container under the captured view, cast to ConstraintLayout
 * freshly on each invoke.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

internal class GSMapDestCommonViewHolderRootContainerClosure2(private val view: View) : () -> ConstraintLayout {
    override fun invoke(): ConstraintLayout = view.findViewById(ctrip.android.destination.R.id.cl_root_container)
}
