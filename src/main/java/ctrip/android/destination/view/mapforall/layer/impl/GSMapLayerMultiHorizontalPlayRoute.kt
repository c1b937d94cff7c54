/*
 * Draws a numbered play route on the map. Each page of POIs gets markers numbered from 1 and a
 * polyline through their coordinates. The line is drawn on resume and after every page change, and
 * cleared on pause and before a tab switch. The layer builds on the normal horizontal play layer
 * by overriding its marker icon, color, count and list index. It also shows a card with the first
 * checked tab's description. A list-mode button opens the response's playRouteListUrl by schema.
 * The play-route toggle either pops back to a normal layer below it or starts a new one.
 */
package ctrip.android.destination.view.mapforall.layer.impl



import ctrip.android.destination.R
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.destination.library.base.setTextAndVisible
import ctrip.android.destination.library.schema.GSSchema
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.widget.GSCheckBoxGroupView
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModelForMultiPlayNormal
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModelForMultiPlayRoute
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapTabInfo
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.layer.GSMapLayerManager
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType
import ctrip.android.destination.view.mapforall.layer.impl.viewholder.GSMapMultiHorizontalPlayNormalViewHolder
import ctrip.android.destination.view.util.GsClickUtils
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel

open class GSMapLayerMultiHorizontalPlayRoute(
    view: GSAllMapContract.View,
    request: AllMapPoiListRequestModel,
    initResponseModel: AllMapPoiListResponseModel?
) : GSMapLayerMultiHorizontalPlayNormal(view, request, initResponseModel) {

    /**
     * Card around the tab description. It is shown when the layer is created and hidden whenever
     * the first checked tab has no description.
     */
    private val pageTabTitleCard: CardView by lazy { layerView.findViewById<CardView>(R.id.poi_tab_info_container) }
    private val pageTabTitle: TextView by lazy { layerView.findViewById<TextView>(R.id.poi_tab_info) }
    /**
     * Coordinates of the current page's POIs, in list order. They are refilled on each page change
     * and redrawn on resume. A resume before any page change draws from this empty list.
     */
    private val routePoints: MutableList<CtripMapLatLng> = mutableListOf()

    override fun getLayerType(): GSMapLayerType = GSMapLayerType.MULTI_HORIZONTAL_PLAY_ROUTE

    override fun onCreateLayer() {
        super.onCreateLayer()
        pageTabTitleCard.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        drawPolyline2()
    }

    override fun onPause() {
        super.onPause()
        clearPolyline()
    }

    /**
     * Always true; every read of the getter also writes a log line.
     */
    override val isLoadMoreAvailable: Boolean
        get() = true.also {
            GSLogUtil.w(tag, "enableRefreshRequestOnPagerViewDataEmpty $it")
        }

    override fun bindViewHolder(
        pagerModel: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>,
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        super.bindViewHolder(pagerModel, viewHolder, position)
        (viewHolder as GSMapMultiHorizontalPlayNormalViewHolder).let {
            // The index label is 1-based, so position 0 shows "1", the same number its marker
            // carries.
            it.indexView.setTextAndVisible("${position + 1}")
            it.indexView.setTextSize(12f)
        }
    }

    override fun createPoiMarkerModel(
        position: Int,
        poiDetail: AllMapPoiDetail,
        isAdded: Boolean,
        selected: Boolean,
        isHighlightMarker: Boolean
    ): CtripMapMarkerModel =
        super.createPoiMarkerModel(position, poiDetail, isAdded, selected, isHighlightMarker).also {
            // This keeps the marker number equal to the list label: the POI at position 2 gets
            // mCount 3.
            it.mCount = position + 1 // 数字从1开始
        }

    override fun setMarkerColor(model: CtripMapMarkerModel?, highlightBlue: Boolean, selected: Boolean) {
        // The caller's flags are ignored, so every route marker gets the highlighted, selected
        // color.
        super.setMarkerColor(model, true, true)
    }

    override fun fillMarkerIcon(
        markerModel: CtripMapMarkerModel,
        poiDetail: AllMapPoiDetail,
        isAdded: Boolean,
        isHighlightMarker: Boolean
    ) {
        // Every route marker uses the custom number icon, whatever the POI or flags. The super
        // implementation is not called.
        markerModel.mIconType = CtripMapMarkerModel.MarkerIconType.CUSTOMNUMBER
    }

    override fun addMarkersToMapOnViewPagerChanged(
        pagerIndex: Int,
        currentPagerInfoList: List<AllMapPoiDetail>
    ) {
        super.addMarkersToMapOnViewPagerChanged(pagerIndex, currentPagerInfoList)

        // The points are cleared first so the line joins only the POIs of the page now shown.
        routePoints.clear()

        currentPagerInfoList.forEach {
            // A POI without a coordinate still adds a default CtripMapLatLng. This keeps the point
            // count equal to the page size and the point order equal to the marker numbers.
            routePoints.add(it.coordinate?.toCtripMapLatLng() ?: CtripMapLatLng())
        }

        drawPolyline2()
    }

    override fun onCheckBoxChanged(
        checkBoxGroupView: GSCheckBoxGroupView,
        originViewList: List<View>,
        checkedViewPositionList: List<Int>,
        changedViewPositionList: List<Int>
    ) {
        // The old line is removed before super handles the switch. A new line is drawn only when
        // addMarkersToMapOnViewPagerChanged runs for the new page.
        clearPolyline()
        super.onCheckBoxChanged(
            checkBoxGroupView,
            originViewList,
            checkedViewPositionList,
            changedViewPositionList
        )
        if (checkedViewPositionList.isNotEmpty()) {
            // Only the first checked position drives the card. It indexes pagerAllData directly,
            // so it must be within that list's range.
            checkedViewPositionList[0].let {
                val extrasData = pagerAllData[it].extrasData
                // A missing "oneLevel" extra, or one that is not an AllMapTabInfo, gives null.
                // That null counts as an empty description and hides the card.
                val oneLevel = extrasData?.get("oneLevel") as? AllMapTabInfo
                if (TextUtils.isEmpty(oneLevel?.description)) {
                    // INVISIBLE rather than GONE, so the card keeps its space in the layout.
                    pageTabTitleCard.visibility = View.INVISIBLE
                } else {
                    pageTabTitleCard.visibility = View.VISIBLE
                    pageTabTitle.text = oneLevel?.description
                }
            }
        } else {
            pageTabTitleCard.visibility = View.INVISIBLE
        }
    }

    override fun updateLayerViews(showRoute: Boolean) {
        super.updateLayerViews(showRoute)
        // Passing null whenever showRoute is false hides the list-mode button through
        // enableListMode.
        enableListMode(if (showRoute) initResponseModel else null)
    }

    private fun clearPolyline() {
        // This clears every polyline on the map's proxy view, not just the route drawn by this
        // layer.
        view.mapView.clearAllPolyLineForProxyView()
    }

    private fun drawPolyline2() {
        // Draws routePoints in the IconBackgroundLink30 color with width 6. An empty list is
        // passed on as is.
        view.mapView.drawPolyline(
            routePoints,
            view.context().resources.getColor(R.color.IconBackgroundLink30),
            6,
            false,
            true
        )
    }

    /**
     * A null or blank playRouteListUrl hides the list-mode button. Otherwise the button is shown
     * and its click opens the URL by schema, and a fast second tap is ignored. The method is open
     * so subclasses can replace this behavior.
     */
    protected open fun enableListMode(initResponseModel: AllMapPoiListResponseModel?) {
        val playRouteListUrl = initResponseModel?.playRouteListUrl
        if (playRouteListUrl.isNullOrBlank()) {
            view.controlView.setListModeVisibility(false)
            GSLogUtil.w(tag, "enableListMode invisible, audioTourUrl=$playRouteListUrl")
        } else {
            GSLogUtil.w(tag, "enableListMode visible, playRouteListUrl=$playRouteListUrl")
            view.controlView.setListModeVisibility(true)
            view.controlView.setListModeButton {
                if (GsClickUtils.isFastDoubleClick()) {
                    return@setListModeButton
                }
                GSSchema.goToBySchema(view.context(), playRouteListUrl)
            }
        }
    }

    /**
     * The responseModel argument is not used. The toggle returns to a normal layer rather than
     * stacking a new one: if the layer below is MULTI_HORIZONTAL_PLAY_NORMAL it is popped back to.
     */
    override fun setupPlayRoute(responseModel: AllMapPoiListResponseModel?) {
        enablePlayRoute(true, true) {
            if (view.layerManager.previousLayer?.layerType == GSMapLayerType.MULTI_HORIZONTAL_PLAY_NORMAL) {
                view.layerManager.popLayer()
            } else {
                if (!GsClickUtils.isFastDoubleClick()) {
                    // No normal layer sits below, so a new one starts from this layer's source,
                    // districtId and poiId. It reuses the "normalResponse" extra when that holds a
                    // response model, and null otherwise.
                    GSMapLayerMultiHorizontalPlayNormal.start(
                        view,
                        AllMapPoiListRequestModelForMultiPlayNormal(
                            initRequestModel.source,
                            initRequestModel.districtId,
                            initRequestModel.poiId
                        ),
                        initResponseModel = getExtra("normalResponse") as? AllMapPoiListResponseModel
                    )
                }
            }
        }
    }

    /**
     * Always false, so this layer never enables bubbles.
     */
    override val isBubbleEnabled: Boolean
        get() = false

    companion object {
        fun show(
            view: GSAllMapContract.View,
            request: AllMapPoiListRequestModelForMultiPlayRoute,
            initResponseModel: AllMapPoiListResponseModel?
        ) {
            // A fast repeated tap returns without pushing, so one tap cannot stack two route
            // layers.
            if (GsClickUtils.isFastDoubleClick()) {
                return
            }
            view.layerManager.pushLayer(
                GSMapLayerMultiHorizontalPlayRoute(
                    view,
                    request,
                    initResponseModel
                )
            )
        }
    }
}
