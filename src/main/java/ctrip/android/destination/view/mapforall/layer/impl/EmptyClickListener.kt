/*
 * A click listener whose onClick does nothing, shared through one companion instance,
 * EMPTY_LISTENER.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.view.View

// 空实现
internal class EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
    companion object {
        val EMPTY_LISTENER = EmptyClickListener()
    }
}
