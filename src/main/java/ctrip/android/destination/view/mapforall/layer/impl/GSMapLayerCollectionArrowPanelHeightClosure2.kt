/*
 * Supplies the Int that toPxFromDp gives for 20, computed again on every invoke rather than
 * stored.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapLayerCollectionArrowPanelHeightClosure2 : () -> Int {
    override fun invoke(): Int {
        return 20.toPxFromDp()
    }
}
