/*
 * Supplies the Guideline with id titleNameGuidline from the held view. Each invoke repeats the
 * findViewById lookup instead of reusing an earlier result.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View

import androidx.constraintlayout.widget.Guideline

internal class GSMapDestAreaViewHolderTitleNameGuidelineClosure2(private val view: View) :
    Function0<Guideline> {
    override fun invoke(): Guideline {
        return view.findViewById<Guideline>(R.id.titleNameGuidline);
    }

}
