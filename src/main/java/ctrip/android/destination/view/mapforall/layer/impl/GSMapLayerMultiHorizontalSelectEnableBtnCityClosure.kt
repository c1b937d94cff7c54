/*
 * A function object on a TextView whose invoke ignores the view and does nothing.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.widget.TextView

internal object GSMapLayerMultiHorizontalSelectEnableBtnCityClosure : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        // no-op
    }
}
