/*
 * Returns the TextView with id tvMapAllDetailReviewStar from the given view, looked up anew on
 * each invoke.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.TextView

internal class GSMapSingleViewHolderV2CommentScoreTVClosure2(private val view: View) : () -> TextView {
    override fun invoke(): TextView = view.findViewById(R.id.tvMapAllDetailReviewStar)
}
