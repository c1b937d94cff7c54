/*
 * Accepts a TextView and does nothing with it.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.widget.TextView

internal object GSMapLayerMultiVerticalCompatOnResumeClosure : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
    }
}
