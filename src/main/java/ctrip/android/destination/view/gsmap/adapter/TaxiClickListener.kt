/*
 * Handles a tap on a map list item's taxi entry: it logs a trace code, then opens the item's car
 * URL through the schema router.
 */
package ctrip.android.destination.view.gsmap.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.destination.library.schema.GSSchema
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CarInfoModel
import ctrip.android.destination.view.util.TraceUtil

internal class TaxiClickListener(private val model: CarInfoModel, private val adapter: GsMapAdapter, private val holder: RecyclerView.ViewHolder, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        TraceUtil.logCode("c_map_poilist_sight_taxi")
        // Navigation uses the adapter's mContext rather than the clicked view's context.
        GSSchema.goToBySchema(adapter.mContext, model.carUrl)
    }
}
