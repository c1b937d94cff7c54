/*
 * Binds a horizontal selection card on top of the vertical multi-POI card. updateInfo keeps the
 * parent's content but sets its own tap handler on the card. bindPoi binds no actions; it only
 * hides the navigation and both collect views.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import android.view.View
import ctrip.android.destination.library.schema.GSSchema
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.view.mapforall.GSAllMapContract

open class GSMapMultiHorizontalSelectViewHolder(itemView: View) : GSMapMultiVerticalViewHolder(itemView) {

    override fun updateInfo(view: GSAllMapContract.View, poiDetail: AllMapPoiDetail, mapTypeForTrace: String?, tagLayoutMaxWidth: Int, isEatIdea: Boolean) {
        super.updateInfo(view, poiDetail, mapTypeForTrace, tagLayoutMaxWidth, isEatIdea)
        // This replaces any earlier listener on commonLayout; tapping opens the POI's jumpUrl, and
        // the guard ignores rapid repeat taps.
        commonLayout.setOnClickListener{
            if (!GSViewUtil.isDoubleClicked()) {
                GSSchema.goToBySchema(view.context(), poiDetail.jumpUrl)
                view.traceManager.logTraceEvent("c_poi_detail", true, hashMapOf("poiid" to poiDetail.poiId))
            }
        }
    }

    override fun bindPoi(view: GSAllMapContract.View, poiDetail: AllMapPoiDetail, mapTypeForTrace: String?, isCurrentMultiItem: Boolean) {
        // Navigation is hidden only when the view exists; the collect views are assumed to be
        // present.
        navigationLayout?.visibility = View.GONE
        collectLayout.visibility = View.GONE
        collectedLayout.visibility = View.GONE
    }
}
