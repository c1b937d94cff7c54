/*
 * Stateless logger that writes an error-level [CHECK_BOX_GROUP] entry marking where
 * doSmoothScrollToMiddle ends inside setCheckedWithUpdateViewStatus, with the thread name.
 */
package ctrip.android.destination.library.widget

import ctrip.android.destination.library.utils.GSLogUtil

internal object GSCheckBoxGroupViewSetCheckedWithUpdateViewStatusDoSmoothScrollToMiddleClosure1x4 : () -> Unit {
    override fun invoke() {
        val thread = Thread.currentThread()
        GSLogUtil.e("[CHECK_BOX_GROUP]", "setCheckedWithUpdateViewStatus doSmoothScrollToMiddle end, thread=${thread.name}")
    }

}
