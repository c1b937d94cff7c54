package ctrip.android.destination.library.widget

import ctrip.android.destination.library.utils.GSLogUtil

/**
 * Stateless logger that writes an error-level [CHECK_BOX_GROUP] entry marking the end of a wrapped
 * callback, with the thread name.
 */
internal object OnLayoutCallbackEndLogger : () -> Unit {
    override fun invoke() {
        val thread = Thread.currentThread()
        GSLogUtil.e("[CHECK_BOX_GROUP]", "setOnLayoutListener on callback end, thread=${thread.name}")
    }

}
