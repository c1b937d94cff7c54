/*
 * Returns the plain View with id comment_score_split_line, looked up anew on each invoke.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View

internal class GSMapSingleViewHolderV2CommentScoreSplitLineClosure2(private val view: View) : () -> View {
    override fun invoke(): View = view.findViewById(R.id.comment_score_split_line)
}
