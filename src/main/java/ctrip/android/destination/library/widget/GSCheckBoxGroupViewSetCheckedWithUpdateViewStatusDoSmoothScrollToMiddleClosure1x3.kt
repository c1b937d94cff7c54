/*
 * Stateless logger that writes an error-level [CHECK_BOX_GROUP] entry stating
 * doSmoothScrollToMiddle ended because the parent is not a HorizontalScrollView.
 */
package ctrip.android.destination.library.widget

import ctrip.android.destination.library.utils.GSLogUtil

internal object GSCheckBoxGroupViewSetCheckedWithUpdateViewStatusDoSmoothScrollToMiddleClosure1x3 : () -> Unit {
    override fun invoke() {
        val thread = Thread.currentThread()
        GSLogUtil.e("[CHECK_BOX_GROUP]", "doSmoothScrollToMiddle end parent not HorizontalScrollView , thread=${thread.name}")
    }

}
