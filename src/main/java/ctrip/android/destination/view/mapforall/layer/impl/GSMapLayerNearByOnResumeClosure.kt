/*
 * A no-op callback that receives a TextView and leaves it unchanged.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.widget.TextView

internal object GSMapLayerNearByOnResumeClosure : (TextView) -> Unit {
    override fun invoke(textView: TextView) {}
}
