/*
 * Writes an error-level [CHECK_BOX_GROUP] entry for the end of doSmoothScrollToMiddle.
 */
package ctrip.android.destination.library.widget

import android.view.View

import ctrip.android.destination.library.utils.GSLogUtil

internal class GSCheckBoxGroupViewSetCheckedWithUpdateViewStatusDoSmoothScrollToMiddleClosure1x2(
    private val view: View,
    private val offset: Int,
    private val middleLeftPosition: Int
) : () -> Unit {
    /**
     * The view's left and width are read when the entry is logged, not when this object is built,
     * so they show the layout at logging time; offset and middleLeftPosition stay as captured.
     */
    override fun invoke() {
        val left = view.left
        val width = view.width
        val thread = Thread.currentThread()
        GSLogUtil.e(
            "[CHECK_BOX_GROUP]",
            "doSmoothScrollToMiddle end it.left=$left, it.width=$width, offset=$offset, middleLeftPosition=$middleLeftPosition, thread=${thread.name}"
        )
    }

}
