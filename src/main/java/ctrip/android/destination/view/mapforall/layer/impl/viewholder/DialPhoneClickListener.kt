/*
 * Logs a c_gs_map_poi_order trace when clicked, then dials poiDetail.countryCode followed by
 * number through GSSystemUtil.dialPhone, using the holder's item view context.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import android.view.View
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.view.util.TraceUtil

/** 点击拨打电话（复用 GSSystemUtil.dialPhone）。 */
internal class DialPhoneClickListener(
    private val number: String,
    private val holder: GSMapSingleViewHolderV2,
    private val poiDetail: AllMapPoiDetail,
    private val extraTrace: () -> Map<String, String>
) : View.OnClickListener {
    override fun onClick(v: View) {
        val base = mutableMapOf("actioncode" to "c_gs_map_poi_order")
        // extraTrace is called again on each click, and any key it returns, including actioncode,
        // overwrites the base entry.
        base.putAll(extraTrace())
        TraceUtil.logTrace("c_gs_map_poi_order", base)
        // A null countryCode adds no prefix, so only number is dialed.
        GSSystemUtil.dialPhone(holder.itemView.context, (poiDetail.countryCode ?: "") + number)
    }
}
