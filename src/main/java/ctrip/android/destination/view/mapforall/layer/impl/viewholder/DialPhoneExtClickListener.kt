/*
 * Handles a click the same way as DialPhoneClickListener, logging the c_gs_map_poi_order trace
 * before dialing, but the dialed string also carries poiDetail.exNo.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import android.view.View
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.view.util.TraceUtil

/** 点击拨打电话（含分机号）。 */
internal class DialPhoneExtClickListener(
    private val number: String,
    private val holder: GSMapSingleViewHolderV2,
    private val poiDetail: AllMapPoiDetail,
    private val extraTrace: () -> Map<String, String>
) : View.OnClickListener {
    override fun onClick(v: View) {
        val base = mutableMapOf("actioncode" to "c_gs_map_poi_order")
        base.putAll(extraTrace())
        TraceUtil.logTrace("c_gs_map_poi_order", base)
        // For example, countryCode "86", number "12345" and exNo "6" give "8612345,6"; a null
        // countryCode leaves "12345,6".
        GSSystemUtil.dialPhone(
            holder.itemView.context,
            (poiDetail.countryCode ?: "") + number + "," + poiDetail.exNo
        )
    }
}
