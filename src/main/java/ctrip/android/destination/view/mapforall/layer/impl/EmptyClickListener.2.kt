package ctrip.android.destination.view.mapforall.layer.impl

import android.view.View

/**
 * Click listener that does nothing, for views needing a non-null listener.
 */
internal object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View) {}
}
