/*
 * Looks up the LinearLayout with id layout_gs_comment_score_labels inside the given view, doing a
 * fresh search on each invoke.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.LinearLayout

internal class GSMapSingleViewHolderV2CommentScoreItemContainerClosure2(private val view: View) : () -> LinearLayout {
    override fun invoke(): LinearLayout = view.findViewById(R.id.layout_gs_comment_score_labels)
}
