/*
 * Searches the held view for the comment-score TextView on each call, with no caching, and returns
 * null when that id is absent from the tree.
 */
package ctrip.android.destination.view.mapforscenicroute.view



import ctrip.android.destination.R
import android.view.View
import android.widget.TextView

internal class GSScenicMapNormalTypeHelperViewHolderCommentScoreTvClosure2(private val view: View) : () -> TextView? {
    override fun invoke(): TextView? {
        return view.findViewById(R.id.gs_scenic_bottom_circle_card_comment_score_tv)
    }

}
