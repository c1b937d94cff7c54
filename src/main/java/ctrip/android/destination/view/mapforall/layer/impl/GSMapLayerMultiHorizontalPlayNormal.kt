/*
 * Shows a horizontal pager of POI cards with matching map markers, and runs the play-route and
 * audio-guide buttons on the shared control view from the response it was started with. start
 * pushes a new instance onto the layer manager. onResetLayerViewsCompletely stores that response
 * as an extra, and the play-route click handler later reads it back. The overridden heights come
 * from lazily read dimension resources. They feed getLayerHeight and updateBottomMargin, which
 * passes the card height plus the map zoom level to setMapMode.
 */
package ctrip.android.destination.view.mapforall.layer.impl



import ctrip.android.destination.R
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.schema.GSSchema
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModelForMultiPlayNormal
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModelForMultiPlayRoute
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListResponseModel
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType
import ctrip.android.destination.view.mapforall.layer.impl.viewholder.GSMapMultiHorizontalPlayNormalViewHolder
import ctrip.android.destination.view.mapforall.model.GSAllMapRecoverModel
import ctrip.android.destination.view.util.GsClickUtils
import ctrip.android.map.CtripMapMarkerModel
import ctrip.base.component.CtripBaseApplication

/**
 *
 * @Desc: 环游节点列表/商家列表
 */
open class GSMapLayerMultiHorizontalPlayNormal(view: GSAllMapContract.View,
                                               request: AllMapPoiListRequestModel,
                                               protected val initResponseModel: AllMapPoiListResponseModel?) :
    GSMapLayerMultiHorizontal(view, request, initResponseModel) {
    /**
     * onResetLayerViewsCompletely and setupPlayRoute compare against this value to tell this layer
     * apart from the route layer.
     */
    override fun getLayerType(): GSMapLayerType = GSMapLayerType.MULTI_HORIZONTAL_PLAY_NORMAL

    override fun onCreateLayer() {
        super.onCreateLayer()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Always false, and fillMarkerIcon below never reads its own highlight flag, so markers on
     * this layer have no highlighted variant.
     */
    override val isHighlightMarker: Boolean get() {
        return false
    }

    override val isEmptyStateEnabled: Boolean get() {
        return false
    }

    /**
     * Uses the taller with-tab height when the tab layout is visible, otherwise the card height
     * with its bottom margin. Both values come from the lazy dimension fields through the
     * overridden getters below.
     */
    override fun getLayerHeight(): Float = if (isTabLayoutVisible) {
            pageRecyclerViewWithTabHeight.toFloat()
        } else {
            pageRecyclerViewItemHeightWithMarginBottom.toFloat()
        }

    /**
     * The card is inflated against the parent without attaching it, and its width is then forced
     * to pageRecyclerViewItemWidth, so every page has the same width whatever the layout XML says.
     */
    override fun createViewHolder(pagerIndex: Int, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(
            R.layout.gs_map_multi_play_normal_card_item, parent, false)
        root.layoutParams = (root.layoutParams).apply {
            width = pageRecyclerViewItemWidth
        }
        return GSMapMultiHorizontalPlayNormalViewHolder(root)
    }

    override fun bindViewHolder(pagerModel: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>,
                                viewHolder: RecyclerView.ViewHolder,
                                position: Int
    ) {
        // position indexes dataList directly, so it must lie within the list's bounds.
        val data: AllMapPoiDetail = pagerModel.dataList[position]
        // The cast holds because createViewHolder only ever returns this holder type.
        val holder = viewHolder as GSMapMultiHorizontalPlayNormalViewHolder
        // This clears collectionInfo on the shared data object itself, so the item stays cleared
        // for any other code that reads the same list.
        data.collectionInfo = null// 不显示收藏状态
        GSViewUtil.expandClickRange(holder.addLayout, 50)
        // Item width minus 120dp converted to pixels. For example, a 900px item at density 3 gives
        // 900 - 360 = 540.
        val horizontalPadding = pageRecyclerViewItemWidth - 120.toPxFromDp()
        holder.updateInfo(view, data, layerType.name, horizontalPadding, isTraveling)
    }

    /**
     * None of these four overrides reads its argument or touches a refresh or city button. Each
     * calls the view with false: for the toolbar, the traffic layer, a new text view with an empty
     * block, and the control view, in that order.
     */
    override fun disableRefreshButton() {
        view.setToolbarVisible(false)
    }

    override fun enableRefreshButton() {
        view.setTrafficVisible(false)
    }

    override fun enableBtnCity(enable: Boolean) {
        view.createTextView(false) {
        }
    }

    override fun enableBtnRefresh() {
        view.setControlVisible(false)
    }

    /**
     * Runs after the base reset. A route-layer parent stores the response under "normalResponse",
     * and a normal-layer parent stores it under "routeResponse". Any other parent, or none, stores
     * nothing, so setupPlayRoute's getExtra("routeResponse") then yields null.
     */
    override fun onResetLayerViewsCompletely() {
        super.onResetLayerViewsCompletely()
        // 这里初始化多play父页response
        if (getParentLayer()?.layerType == GSMapLayerType.MULTI_HORIZONTAL_PLAY_ROUTE) {
            putExtra("normalResponse", initResponseModel)
        } else if (getParentLayer()?.layerType == GSMapLayerType.MULTI_HORIZONTAL_PLAY_NORMAL) {
            putExtra("routeResponse", initResponseModel)
        }
    }

    /**
     * Both the play-route and the audio-guide controls get the response only when showRoute is
     * true. Otherwise they get null, which hides both buttons.
     */
    override fun updateLayerViews(showRoute: Boolean) {
        // The base update runs first, then both buttons are reconfigured from the same response.
        super.updateLayerViews(showRoute)
        setupPlayRoute(
            initResponseModel.takeIf { showRoute }
        )
        enableAudioGuide(
            initResponseModel.takeIf { showRoute }
        )
    }

    /**
     * The layer counts as visible only while it is showing and has data. For example, a 600px card
     * height with a mapZoomLevel of 40 gives 640. When the layer is not visible, the distance is
     * mapZoomLevel alone.
     */
    override fun updateBottomMargin() {
        val isLayerVisibile = isLayerShowing() && !pagerAllData.isEmpty()
        val distanceToBottom = if (isLayerVisibile) {
            (if (isTabLayoutVisible) {
                pageRecyclerViewWithTabHeight
            } else {
                pageRecyclerViewItemHeightWithMarginBottom
            }) + view.mapZoomLevel
        } else {
            view.mapZoomLevel
        }
        view.setMapMode(distanceToBottom) {}
    }

    override fun handlePagerAllDataFetch(requestModel: AllMapPoiListRequestModel,
                             recoverModel: GSAllMapRecoverModel?,
                             responseModel: AllMapPoiListResponseModel?,
                             onSuccessCallback: (AllMapPoiListResponseModel?) -> Unit,
                             onFailureCallback: (Int, String) -> Unit
    ) {
        // Forwards every argument and both callbacks unchanged, with false as the leading flag of
        // requestWithData.
        requestWithData(false, requestModel, recoverModel, responseModel, onSuccessCallback, onFailureCallback)
    }

    companion object {
        /**
         * A second tap within the isFastDoubleClick window is dropped, so one tap pushes one
         * layer.
         */
        fun start(mapView: GSAllMapContract.View,
                  initRequestModel: AllMapPoiListRequestModelForMultiPlayNormal,
                  initResponseModel: AllMapPoiListResponseModel?) {
            if (GsClickUtils.isFastDoubleClick()) {
                return
            }
            mapView.layerManager.pushLayer(
                GSMapLayerMultiHorizontalPlayNormal(mapView, initRequestModel, initResponseModel)
            )
        }
    }

    /**
     * Read once from the application resources on first access and cached per instance. These
     * values back the overridden getters, so the base class sizes cards from this layer's
     * dimension set.
     */
    private val pageRecyclerViewItemHeight2: Int by lazy {
        CtripBaseApplication.instance().resources.getDimensionPixelSize(
        R.dimen.gs_map_layer_multi_normal_page_recycle_view_card_item_height)
    }

    private val pageRecyclerViewWithTabHeight2: Int by lazy {
        CtripBaseApplication.instance().resources.getDimensionPixelSize(
            R.dimen.gs_map_layer_multi_normal_page_recycle_view_card_item_with_tab_height)
    }

    private val pageRecyclerViewItemHeightWithMarginBottom2: Int by lazy {
        CtripBaseApplication.instance().resources.getDimensionPixelSize(
            R.dimen.gs_map_layer_multi_normal_page_recycle_view_card_item_with_margin_bottom_height)
    }

    /**
     * These three getters redirect the base height properties to the lazy fields above, and
     * getLayerHeight and updateBottomMargin both read them.
     */
    override val pageRecyclerViewItemHeight: Int
        get() {
            return pageRecyclerViewItemHeight2
        }

    override val pageRecyclerViewItemHeightWithMarginBottom: Int
        get() {
            return pageRecyclerViewItemHeightWithMarginBottom2
        }

    override val pageRecyclerViewWithTabHeight: Int
        get() {
            return pageRecyclerViewWithTabHeight2
        }

    override fun fillMarkerIcon(markerModel: CtripMapMarkerModel,
                                poiDetail: AllMapPoiDetail,
                                isAdded: Boolean,
                                isHighlightMarker: Boolean) {
        // The icon type is picked by poiType, and for SIGHT by playType as well. For example,
        // SIGHT with playType "2" becomes a CUSTOM show icon, while an unknown poiType, a null
        // one, or a SIGHT with playType "0" or anything unmatched falls back to SCENIC.
        markerModel.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
        markerModel.mIconType = when (poiDetail.poiType) {
            "RESTAURANT" -> CtripMapMarkerModel.MarkerIconType.FOOD
            "SHOP" -> CtripMapMarkerModel.MarkerIconType.SHOPPING
            "HOTEL" -> CtripMapMarkerModel.MarkerIconType.HOTEL
            "SIGHT" -> when (poiDetail.playType) {
                "0" -> CtripMapMarkerModel.MarkerIconType.SCENIC
                "1" -> {
                    // CUSTOM icons need explicit file names and sizes. The normal marker is 75f /
                    // 2 = 37.5 square, and the selected marker is 95f / 2 = 47.5 wide.
                    markerModel.mIconName = "destination_entertainment@2x.png"
                    markerModel.mIconSelectedName = "destination_entertainment_selected@2x.png"
                    markerModel.customMarkerWidth = 75f / 2
                    markerModel.customMarkerHeight = 75f / 2
                    markerModel.customMarkerWidthSelected = 95f / 2
                    markerModel.customMarkerHeightSelected = 60.000004f
                    CtripMapMarkerModel.MarkerIconType.CUSTOM
                }
                "2" -> {
                    markerModel.mIconName = "destination_show@2x.png"
                    markerModel.mIconSelectedName = "destination_show_selected@2x.png"
                    markerModel.customMarkerWidth = 75f / 2
                    markerModel.customMarkerHeight = 75f / 2
                    markerModel.customMarkerWidthSelected = 95f / 2
                    markerModel.customMarkerHeightSelected = 60.000004f
                    CtripMapMarkerModel.MarkerIconType.CUSTOM
                }
                "3" -> {
                    markerModel.mIconName = "destination_photo@2x.png"
                    markerModel.mIconSelectedName = "destination_photo_selected@2x.png"
                    markerModel.customMarkerWidth = 75f / 2
                    markerModel.customMarkerHeight = 75f / 2
                    markerModel.customMarkerWidthSelected = 95f / 2
                    markerModel.customMarkerHeightSelected = 60.000004f
                    CtripMapMarkerModel.MarkerIconType.CUSTOM
                }
                else -> CtripMapMarkerModel.MarkerIconType.SCENIC
            }
            else -> CtripMapMarkerModel.MarkerIconType.SCENIC
        }
    }

    protected open fun enableAudioGuide(responseModel: AllMapPoiListResponseModel?) {
        // The button is shown only when audioTourUrl is neither null nor blank, and its click
        // opens that URL through GSSchema. A null response leaves the URL null, so the button is
        // hidden.
        val audioTourUrl = responseModel?.audioTourUrl
        if (!audioTourUrl.isNullOrBlank()) {
            GSLogUtil.w(tag, "enableAudioGuide visible, audioTourUrl=$audioTourUrl")
            view.controlView.setAudioGuideVisibility(true)
            view.controlView.setAudioGuideButton {
                GSSchema.goToBySchema(this.view.context(), audioTourUrl)
            }
        } else {
            view.controlView.setAudioGuideVisibility(false)
            GSLogUtil.w(tag, "enableAudioGuide invisible, audioTourUrl=$audioTourUrl")
        }
    }

    protected open fun setupPlayRoute(responseModel: AllMapPoiListResponseModel?) {
        // The button stays hidden when hasPlayRoute is null or false, and its status is always set
        // to not playing.
        enablePlayRoute(responseModel?.hasPlayRoute, false) {
            // If the previous layer is already the route layer, this pops back to it instead of
            // stacking another route layer on top.
            if (this.view.layerManager.previousLayer?.layerType == GSMapLayerType.MULTI_HORIZONTAL_PLAY_ROUTE) {
                this.view.layerManager.popLayer()
            } else {
                if (GsClickUtils.isFastDoubleClick()) {
                    return@enablePlayRoute
                }
                GSMapLayerMultiHorizontalPlayRoute.show(
                    this.view,
                    AllMapPoiListRequestModelForMultiPlayRoute(initRequestModel.source,
                        initRequestModel.districtId,
                        initRequestModel.poiId, if(TextUtils.isEmpty(view.getKeyword())) "0" else view.getKeyword()),
                    getExtra("routeResponse") as? AllMapPoiListResponseModel
                )
            }
        }
    }

    /**
     * Only true shows the button, while both null and false hide it. Every call with true replaces
     * the click listener with the given onClick.
     */
    protected fun enablePlayRoute(enable: Boolean?, playing: Boolean, onClick: () -> Unit) {
        if (enable == true) {
            GSLogUtil.w(tag, "enablePlayRoute visible, hasPlayRoute=$enable")
            view.controlView.setPlayRouteVisibility(true)
            view.controlView.setPlayRouteStatus(playing)
            view.controlView.setPlayRouteButton {
                onClick()
            }
        } else {
            view.controlView.setPlayRouteVisibility(false)
            GSLogUtil.w(tag, "enablePlayRoute invisible, hasPlayRoute=$enable")
        }
    }
}
