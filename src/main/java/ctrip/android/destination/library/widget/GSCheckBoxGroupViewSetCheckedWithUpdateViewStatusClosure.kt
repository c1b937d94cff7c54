/*
 * Stateless logger that writes an error-level [CHECK_BOX_GROUP] entry marking the start of
 * setCheckedWithUpdateViewStatus, with the calling thread's name.
 */
package ctrip.android.destination.library.widget

import ctrip.android.destination.library.utils.GSLogUtil

internal object GSCheckBoxGroupViewSetCheckedWithUpdateViewStatusClosure : () -> Unit {
    override fun invoke() {
        val thread = Thread.currentThread()
        GSLogUtil.e("[CHECK_BOX_GROUP]", "setCheckedWithUpdateViewStatus start, thread=${thread.name}")
    }

}
