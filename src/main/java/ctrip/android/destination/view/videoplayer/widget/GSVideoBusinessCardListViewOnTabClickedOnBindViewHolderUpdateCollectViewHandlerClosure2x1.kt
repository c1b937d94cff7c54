/*
 * Builds a callback that restyles a card's collect button from the card's hasCollected flag,
 * setting the layout background, icon visibility, label text and label colour together. The flag
 * is read when invoke runs, so calling it again after the flag changes brings all four parts back
 * in line.
 */
package ctrip.android.destination.view.videoplayer.widget

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import ctrip.android.destination.repository.remote.models.VideoCard

internal class GSVideoBusinessCardListViewOnTabClickedOnBindViewHolderUpdateCollectViewHandlerClosure2x1(
    private val layout: LinearLayout,
    private val card: VideoCard,
    private val imageView: ImageView,
    private val textView: TextView
) : () -> Unit {
    override fun invoke() {
        // Only an exact true counts as collected, so a null hasCollected gets the not-collected
        // look: the second background, visible icon, "收藏" label and #0086F6 colour.
        layout.setBackgroundResource(
            if (card.hasCollected == true) {
                1090650604
            } else {
                1090650605
            }
        )
        // When collected, the icon is hidden and only the "已收藏" label remains.
        imageView.visibility = if (card.hasCollected == true) View.GONE else View.VISIBLE
        textView.text = if (card.hasCollected == true) "已收藏" else "收藏"
        // Color.parseColor runs on every call; both literals are valid hex colours, so it does not
        // throw here.
        textView.setTextColor(
            Color.parseColor(if (card.hasCollected == true) "#D8D8D8" else "#0086F6")
        )
    }
}
