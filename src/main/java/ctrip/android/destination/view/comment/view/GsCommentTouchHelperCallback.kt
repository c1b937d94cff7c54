/*
 * Lets RecyclerView items be dragged left or right to reorder them, reporting each accepted move
 * to the GsCommentImageDragCallback as adapter positions; the swipe flags are zero, so swiping is
 * off.
 */
package ctrip.android.destination.view.comment.view

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class GsCommentTouchHelperCallback(private val onDragCallback: GsCommentImageDragCallback) :
    ItemTouchHelper.Callback() {

    private val dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolderFrom: RecyclerView.ViewHolder, viewHolderTo: RecyclerView.ViewHolder): Boolean {
        // Moves between holders of different view types are rejected, so the callback only sees
        // same-type swaps.
        if (viewHolderFrom.itemViewType != viewHolderTo.itemViewType) {
            return false
        }
        onDragCallback.onMove(viewHolderFrom.adapterPosition, viewHolderTo.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder,  direction: Int) {
    }
}
