/*
 * Finds the ConstraintLayout Guideline with id gs_multiplex_vertical_tv_title_guideline inside the
 * held view on each invoke, and caches nothing between calls.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import androidx.constraintlayout.widget.Guideline

internal class GSMapMultiVerticalViewHolderTitleNameGuidelineClosure2(
    private val view: View
) : () -> Guideline {

    override fun invoke(): Guideline {
        return view.findViewById(R.id.gs_multiplex_vertical_tv_title_guideline)
    }
}
