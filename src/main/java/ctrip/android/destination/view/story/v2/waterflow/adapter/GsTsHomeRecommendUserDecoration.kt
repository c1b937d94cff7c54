/*
 * Sets each card's horizontal gaps in the recommended-user strip from its adapter position. With
 * three cards, the first gets 12dp on the left, the middle one 8dp on the left, and the last 8dp
 * on the left plus 12dp on the right.
 */
package ctrip.android.destination.view.story.v2.waterflow.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.destination.library.utils.GSSystemUtil

/**
 * Spacing of the recommended-user strip: 12dp before the first card and after the last, 8dp
 * between cards.
 */
class GsTsHomeRecommendUserDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val edge = GSSystemUtil.getPxFromDp(12f).toInt()
        outRect.left = if (position == 0) edge else GSSystemUtil.getPxFromDp(8f).toInt()
        // A single card is both first and last, so it gets 12dp on each side.
        outRect.right = if (position == count - 1) edge else 0
    }
}
