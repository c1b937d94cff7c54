/*
 * Keeps a linear list's items snapped to a line at its start, center or end, and reports where the
 * list settles through onSnap. CENTER uses LinearSnapHelper as is. START and END measure each
 * child's decorated edge against the padded edge, offset by snapPadding, and findSnapView picks
 * the child with the smallest such distance. The listener added in attachToRecyclerView reads the
 * snap view each time scrolling goes idle. The programmatic scrolls also write snappedPosition,
 * and notifySnap reports a position only when it differs from that recorded value.
 */
package ctrip.android.destination.library.widget.recyclerview.snap

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Snaps a linear list's items to its start, center or end, and reports each newly snapped
 * position once through onSnap.
 */
class GSSnapHelper(
    private val gravity: Snap,
    private val snapPadding: Int = 0,
    private val onSnap: ((Int) -> Unit)? = null
) : LinearSnapHelper() {

    enum class Snap { START, CENTER, END }

    private var recyclerView: RecyclerView? = null
    /**
     * Starts at NO_POSITION, so the first settled position is always reported.
     */
    private var snappedPosition = RecyclerView.NO_POSITION

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = recyclerView.layoutManager ?: return
                val snapView = findSnapView(layoutManager) ?: return
                notifySnap(layoutManager.getPosition(snapView))
            }
        }
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // Takes the listener off the previously attached list first, so a helper that is moved to
        // another list, or detached with null, stops reporting the old one.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
    }

    private fun notifySnap(position: Int) {
        // With 3 already recorded, settling on 3 again calls nothing; settling on 4 records 4 and
        // calls onSnap(4).
        if (position != RecyclerView.NO_POSITION && position != snappedPosition) {
            snappedPosition = position
            onSnap?.invoke(position)
        }
    }

    fun lastSnappedPosition(): Int = snappedPosition

    fun resetSnappedPosition(position: Int) {
        snappedPosition = position
    }

    fun scrollToPositionWithOnSnap(position: Int, smooth: Boolean) {
        scrollTo(position, smooth)
        notifySnap(position)
    }

    fun scrollToPositionWithoutOnSnap(position: Int) {
        scrollTo(position, false)
        // Records the target without calling onSnap, so when the list settles on it the idle check
        // finds nothing new to report.
        snappedPosition = position
    }

    private fun scrollTo(position: Int, smooth: Boolean) {
        val rv = recyclerView ?: return
        if (position < 0) return
        val layoutManager = rv.layoutManager as? LinearLayoutManager
        if (smooth) {
            rv.smoothScrollToPosition(position)
        } else if (layoutManager != null && gravity == Snap.START) {
            // Only START places the item exactly, at snapPadding past the padded start; the other
            // branch only brings the item into view.
            layoutManager.scrollToPositionWithOffset(position, snapPadding)
        } else {
            rv.scrollToPosition(position)
        }
    }

    /** The item nearest its snap line: the center's, or for START/END the start's or end's. */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (gravity == Snap.CENTER) return super.findSnapView(layoutManager)
        return (0 until layoutManager.childCount).mapNotNull { layoutManager.getChildAt(it) }
            .minByOrNull { abs(calculateDistanceToFinalSnap(layoutManager, it).sum()) }
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        if (gravity == Snap.CENTER) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView) ?: intArrayOf(0, 0)
        }
        val out = intArrayOf(0, 0)
        val helper = if (layoutManager.canScrollHorizontally()) OrientationHelper.createHorizontalHelper(layoutManager)
        else OrientationHelper.createVerticalHelper(layoutManager)
        // For START with a decorated start of 120, startAfterPadding 16 and snapPadding 8, the
        // distance is 96, which leaves the item's start 8 past the padded start; for END, an end
        // of 1000 with endAfterPadding 1064 gives -56.
        val distance = if (gravity == Snap.START) helper.getDecoratedStart(targetView) - helper.startAfterPadding - snapPadding
        else helper.getDecoratedEnd(targetView) - helper.endAfterPadding + snapPadding
        if (layoutManager.canScrollHorizontally()) out[0] = distance else out[1] = distance
        return out
    }
}
