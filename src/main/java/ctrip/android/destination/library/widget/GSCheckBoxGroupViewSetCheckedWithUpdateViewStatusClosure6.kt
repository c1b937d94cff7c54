/*
 * Stateless logger that writes an error-level [CHECK_BOX_GROUP] entry marking the end of
 * setOnLayoutListener, with the calling thread's name.
 */
package ctrip.android.destination.library.widget

import ctrip.android.destination.library.utils.GSLogUtil

internal object GSCheckBoxGroupViewSetCheckedWithUpdateViewStatusClosure6 : () -> Unit {
    override fun invoke() {
        val thread = Thread.currentThread()
        GSLogUtil.e("[CHECK_BOX_GROUP]", "setOnLayoutListener end, thread=${thread.name}")
    }
}
