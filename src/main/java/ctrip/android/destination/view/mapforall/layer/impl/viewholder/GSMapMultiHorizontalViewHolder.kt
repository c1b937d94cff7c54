/*
 * Builds a horizontal POI card with a taxi button and a navigation entry at the bottom. updateInfo
 * runs the parent binding and then decides the taxi button from takeTaxiUrl. bindPoi binds
 * navigation into the bottom view, and the overridden bindNavigation hides the parent's own
 * navigationLayout, so only the bottom one shows. Click binding from the parent follows on every
 * bindPoi call.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import ctrip.android.destination.library.schema.GSSchema
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.view.mapforall.GSAllMapContract

open class GSMapMultiHorizontalViewHolder(itemView: View) : GSMapMultiVerticalViewHolder(itemView) {

    val searchLayout: View by lazy {
        itemView.findViewById<View>(R.id.search)
    }

    val carLayout: View by lazy {
        itemView.findViewById<View>(R.id.car)
    }

    /**
     * This is nullable because findViewById may return null; bindPoi then skips navigation but
     * still calls bindClicks.
     */
    val navigationLayoutBottom: View? by lazy {
        itemView.findViewById<View>(R.id.navigation)
    }

    override fun updateInfo(view: GSAllMapContract.View, poiDetail: AllMapPoiDetail, mapTypeForTrace: String?, tagLayoutMaxWidth: Int, isEatIdea: Boolean) {
        super.updateInfo(view, poiDetail, mapTypeForTrace, tagLayoutMaxWidth, isEatIdea)
        // A null, empty or whitespace-only URL hides the taxi button.
        val showCar = !poiDetail.takeTaxiUrl.isNullOrBlank()
        // The view trace is logged on every updateInfo call that shows the button, so rebinding
        // the same POI logs it again.
        if(showCar) view.traceManager.logTraceEvent("c_poi_taxi_view",false,hashMapOf("maptype" to mapTypeForTrace,"poiid" to poiDetail.poiId))
        carLayout.visibility = if(showCar) View.VISIBLE else View.GONE
        // The listener is set even when the button is GONE, but a GONE view gets no taps. The
        // trace is logged before leaving the page.
        carLayout.setOnClickListener {
            if(!GSViewUtil.isDoubleClicked()){
                view.traceManager.logTraceEvent("c_poi_taxi",true,hashMapOf("maptype" to mapTypeForTrace,"poiid" to poiDetail.poiId))
                GSSchema.goToBySchema(itemView.context, poiDetail.takeTaxiUrl)
            }
        }
    }

    override fun bindPoi(view: GSAllMapContract.View, poiDetail: AllMapPoiDetail, mapTypeForTrace: String?, isCurrentMultiItem: Boolean) {
        navigationLayoutBottom?.let {
            bindNavigation(it, view, poiDetail, mapTypeForTrace)
        }
        bindClicks(view, poiDetail, mapTypeForTrace)
    }

    /**
     * The parent's navigationLayout is hidden before the chosen view is bound, so the two
     * navigation entries never show together.
     */
    override fun bindNavigation(navigationView: View, view: GSAllMapContract.View, poiDetail: AllMapPoiDetail, mapTypeForTrace: String?) {
        navigationLayout?.visibility = View.GONE
        super.bindNavigation(navigationView, view, poiDetail, mapTypeForTrace)
    }

}
