/*
 * Writes a warning-level [CHECK_BOX_GROUP] entry for the branch taken when the item width is
 * positive. The entry records the left and width captured at construction and the current thread's
 * name.
 */
package ctrip.android.destination.library.widget

import ctrip.android.destination.library.utils.GSLogUtil

internal class GSCheckBoxGroupViewSetCheckedWithUpdateViewStatusClosure2(
    private val itemViewLeft: Int,
    private val itemViewWidth: Int
) : () -> Unit {
    override fun invoke() {
        val thread = Thread.currentThread()
        GSLogUtil.w(
            "[CHECK_BOX_GROUP]",
            "itemViewWidth >0 doSmoothScrollToMiddle start itemViewLeft=$itemViewLeft, itemViewWidth=$itemViewWidth, thread=${thread.name}"
        )
    }

}
