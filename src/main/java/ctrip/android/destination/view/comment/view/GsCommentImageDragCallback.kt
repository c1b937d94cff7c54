package ctrip.android.destination.view.comment.view

/**
 * Receives drag reorders of comment images as a pair of adapter positions.
 */
interface GsCommentImageDragCallback {


    /**
     * when item move.
     *
     * @param from from index.
     * @param to to index.
     */
    fun onMove(from: Int, to: Int)
}
