/*
 * Returns 3 dp converted to pixels by toPxFromDp on each call.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapLayerNearByDp3Closure2 : () -> Int {
    override fun invoke() = 3.toPxFromDp()
}
