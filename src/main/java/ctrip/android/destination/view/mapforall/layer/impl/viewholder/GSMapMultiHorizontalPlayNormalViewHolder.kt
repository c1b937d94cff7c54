/*
 * Fills a horizontal play-route card by reusing the vertical multi-POI card and then changing
 * parts of it. updateInfo runs the parent binding first and then rewrites the address line and the
 * card's tap handler, so its values are the ones left on those views. bindPoi replaces the
 * parent's action area: it always hides both collect states and binds navigation only when a
 * navigation view exists.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.text.TextUtils
import android.view.View
import ctrip.android.destination.library.schema.GSSchema
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.view.mapforall.GSAllMapContract

open class GSMapMultiHorizontalPlayNormalViewHolder(itemView: View) : GSMapMultiVerticalViewHolder(itemView) {

    /** The card's 1-based number on the play route, matching its marker's number. */
    val indexView: android.widget.TextView by lazy { itemView.findViewById<android.widget.TextView>(R.id.gs_map_play_normal_tv_index) }

    override fun updateInfo(view: GSAllMapContract.View, poiDetail: AllMapPoiDetail, mapTypeForTrace: String?, tagLayoutMaxWidth: Int, isEatIdea: Boolean) {
        super.updateInfo(view, poiDetail, mapTypeForTrace, tagLayoutMaxWidth, isEatIdea)
        // isEmpty treats both null and "" as empty; INVISIBLE rather than GONE keeps the row's
        // height, so the card layout does not shift between POIs.
        if (TextUtils.isEmpty(poiDetail.playSpend)) {
            addressTV.text = ""
            addressTV.visibility = View.INVISIBLE
        } else {
            addressTV.text = poiDetail.playSpend
            addressTV.visibility = View.VISIBLE
        }

        // Any listener set earlier on commonLayout, including one from super.updateInfo, is
        // replaced; the double-click guard stops a fast second tap from opening the page and
        // logging twice.
        commonLayout.setOnClickListener{
            if (!GSViewUtil.isDoubleClicked()) {
                GSSchema.goToBySchema(view.context(), poiDetail.jumpUrl)
                view.traceManager.logTraceEvent("c_poi_detail", true, hashMapOf("poiid" to poiDetail.poiId))
            }
        }
    }

    override fun bindPoi(view: GSAllMapContract.View, poiDetail: AllMapPoiDetail, mapTypeForTrace: String?, isCurrentMultiItem: Boolean) {
        collectLayout.visibility = View.GONE
        collectedLayout.visibility = View.GONE
        // When navigationLayout is null, nothing is bound and the shadow view keeps its current
        // visibility.
        navigationLayout?.let {
            bindNavigation(it, view, poiDetail, mapTypeForTrace)
            itemView.findViewById<View>(R.id.shadowView)?.visibility = View.INVISIBLE
        }
    }
}
