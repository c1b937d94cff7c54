/*
 * A TextView consumer whose invoke does nothing, leaving the given view unchanged.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.widget.TextView

internal object GSMapLayerCollectionSetCityAndRouteButtonVisibleClosure : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
    }
}
