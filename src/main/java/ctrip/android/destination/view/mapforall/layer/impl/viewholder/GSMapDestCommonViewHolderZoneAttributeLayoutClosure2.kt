/*
 * Returns the LinearLayoutCompat with id ll_zoneattr beneath the held view, searched again on each
 * invoke.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat

internal class GSMapDestCommonViewHolderZoneAttributeLayoutClosure2(private val view: View) : () -> LinearLayoutCompat {
    override fun invoke(): LinearLayoutCompat = view.findViewById(ctrip.android.destination.R.id.ll_zoneattr)
}
