/*
 * Wraps a view callback so that a start entry and an end entry, each passed through
 * GSLogUtil.sync, come before and after every call.
 */
package ctrip.android.destination.library.widget

import android.view.View

import ctrip.android.destination.library.utils.GSLogUtil

/**
 * 包裹布局回调，在回调前后输出日志
 */
internal class WrappedClickListener(private val callback: (view: View) -> Unit) : (View) -> Unit {

    override fun invoke(view: View) {
        GSLogUtil.sync { OnLayoutCallbackStartLogger() }
        // If the callback throws, the exception propagates and the end entry is not written.
        callback(view)
        GSLogUtil.sync { OnLayoutCallbackEndLogger() }
    }
}
