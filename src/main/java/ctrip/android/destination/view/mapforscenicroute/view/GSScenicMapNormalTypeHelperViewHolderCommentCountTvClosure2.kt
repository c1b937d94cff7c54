/*
 * Searches the held view for the comment-count TextView on every call, with no caching, and
 * returns null when no view has that id.
 */
package ctrip.android.destination.view.mapforscenicroute.view



import ctrip.android.destination.R
import android.view.View
import android.widget.TextView

internal class GSScenicMapNormalTypeHelperViewHolderCommentCountTvClosure2(private val view: View) : () -> TextView? {
    override fun invoke(): TextView? {
        return view.findViewById(R.id.gs_scenic_bottom_circle_card_comment_count_tv)
    }
}
