/*
 * Loads a list of districts, either from a response handed in or from a repository request, and
 * stores it in GSMapDataManager. If loadDistrictList returns a district, the layer opens that
 * district's POIs; otherwise it draws one marker per district and fits the camera to all of them.
 * onCreateLayer starts the loading, onResume sets up the toolbar label and the schedule button,
 * and onPause removes the markers. Picking a district, from a marker or from the view's selector,
 * opens GSMapLayerMultiHorizontal with that district's id. The nested adapter lists districts and
 * colours the row whose id equals a stored id.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.destination.library.schema.GSSchema
import ctrip.android.destination.repository.remote.models.http.AllMapDistrictInfo
import ctrip.android.destination.repository.remote.models.http.AllMapDistrictListRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapDistrictListResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiCoordinateInfo
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModelForMulti
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.R as CR
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType
import ctrip.android.destination.view.mapforall.util.GSMapDataManager
import ctrip.android.destination.view.util.GsClickUtils
import ctrip.android.destination.view.widget.recyclerview.GSRecyclerViewAdapter
import ctrip.android.map.CMapMarker
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel

class GSMapLayerCity : GSAbstractMapLayer {
    /**
     * Kept for retries, and its source and collectionId are reused in every POI request built in
     * showDistrictPois.
     */
    private val requestModel: AllMapDistrictListRequestModel
    /**
     * A response passed in by the caller; when it already has districts, onCreateLayer makes no
     * network request.
     */
    private var responseModel: AllMapDistrictListResponseModel? = null
    /**
     * Markers now on the map, so that clearMarkers can remove them before a reload and on pause.
     */
    private val markers: MutableList<CMapMarker> = mutableListOf()

    constructor(view: GSAllMapContract.View,
                initRequestCityModel: AllMapDistrictListRequestModel,
                initResponseCityModel: AllMapDistrictListResponseModel?): super(view) {
        requestModel = initRequestCityModel
        responseModel = initResponseCityModel
    }

    override fun getLayerType(): GSMapLayerType {
        return GSMapLayerType.CITY
    }

    override fun onCreateLayer() {
        super.onCreateLayer()
        // A null response or an empty districtInfoList falls through to a fresh request. A
        // response that is used here still has to pass the result == 0 check in
        // handleDistrictResponse.
        responseModel?.let {
            if (!it.districtInfoList.isNullOrEmpty()) {
                handleDistrictResponse(it)
                return
            }
        }
        requestDistricts(requestModel)
    }

    override fun onResume() {
        super.onResume()
        view.setControlVisible(false)
        view.setTrafficVisible(false)
        view.setToolbarVisible(false)

        // The label shows the selected district's name, but falls back to the all-destinations
        // text when nothing is selected or the selected id is -1.
        view.createTextView(true, {
            // a district id of -1 stands for the unlimited selection
            if (GSMapDataManager.getSelectedDistrict() != null && GSMapDataManager.getSelectedDistrict()?.districtId != -1L) {
                it.text = GSMapDataManager.getSelectedDistrict()?.districtName
            } else {
                it.setText(CR.string.gs_all_map_all_destination_text)
            }
            view.onDistrictSelected { district -> showDistrictPois(district) }
        })

        updateScheduleRoute()
        // onPause clears the markers, so each later resume has to draw them again. On the first
        // resume they come from handleDistrictResponse instead.
        if (!isFirstResume()) {
            addCityMarkers()
        }
    }

    override fun onPause() {
        super.onPause()
        clearMarkers()
    }

    private fun clearMarkers() {
        // Each marker is taken off the map and its bubble hidden before the list drops its
        // references.
        markers.forEach { marker ->
            marker.remove()
            marker.hideBubble()
        }
        markers.clear()
    }

    private fun updateScheduleRoute() {
        // The button shows only when schedulingUrl is non-blank. The click reads the URL again, so
        // it uses whatever response is stored at that moment.
        val isShow = !GSMapDataManager.getDistrictListResponse()?.schedulingUrl.isNullOrBlank()
        view.showMapWithCallback(isShow) {
            GSMapDataManager.getDistrictListResponse()?.schedulingUrl?.let { GSSchema.goToBySchema(view.context(), it) }
        }
    }

    fun requestDistricts(requestModel: AllMapDistrictListRequestModel) {
        // The map is reset and the old markers cleared before the request. Both outcomes then
        // clear the overlays again before drawing the result or a dialog.
        view.refreshMap()
        clearMarkers()
        view.repository.requestDistrictList(requestModel, {
            view.clearMapOverlays()
            handleDistrictResponse(it)
        }, { code, msg ->
            view.clearMapOverlays()
            // The dialog gets true only for error code -2, and its retry repeats the request with
            // the same model.
            view.showTipDialog(code == -2, {requestDistricts(requestModel)})
        })
    }

    private fun handleDistrictResponse(model: AllMapDistrictListResponseModel?) {
        val result = model?.result
        // Only result 0 counts as success. A null model, a null result or any other value shows
        // the retry dialog.
        if (model != null && result != null && result == 0) {
            val district = GSMapDataManager.loadDistrictList(model)
            if (district != null) {
                showDistrictPois(district)
            } else {
                updateScheduleRoute()
                addCityMarkers()
            }
        } else {
            view.showTipDialog(false, {requestDistricts(requestModel)})
        }
    }


    private fun addCityMarkers() {
        val points = mutableListOf<CtripMapLatLng>()
        // The unlimited entry (id -1) gets no marker, while entries with a null id are kept.
        GSMapDataManager.getDistrictList().filter { t: AllMapDistrictInfo ->
           t.districtId == null || t.districtId != -1L
        }.forEach {
            val marker = createCityMarker(it)
            markers.add(marker)
            marker.showBubbleV2(false)
            points.add(marker.paramsModel.mCoordinate)
        }
        // points is never null, so this only skips fitting when no district got a marker;
        // otherwise the bounds use padding 70.
        if (!points.isNullOrEmpty()) {
            fitBoundsWithPaddingValue(points, 70)
        }
    }

    private fun createCityMarker(cityInfo: AllMapDistrictInfo): CMapMarker {
        val coordinateMarkerModel = createCoordinateMarkerModel(cityInfo.coordinate)
        val cardMarkerModel = createCityCardModel(cityInfo)
        // A tap on either the icon or the card goes to the same handler.
        return addToMap(coordinateMarkerModel, cardMarkerModel, {onDistrictClicked(cityInfo)},
            {onDistrictClicked(cityInfo)})
    }

    private fun onDistrictClicked(cityInfo: AllMapDistrictInfo) {
        // Taps that GsClickUtils treats as a fast double click are ignored, so a double tap opens
        // only one POI layer.
        if (GsClickUtils.isFastDoubleClick()) {
            return
        }
        // The label is created with an empty callback, and its text is then set directly to the
        // tapped district's name.
        view.createTextView(true, {_ -> }).setText(cityInfo.districtName)
        GSMapDataManager.setSelectedDistrict(cityInfo)
        showDistrictPois(cityInfo)
        view.traceManager.logTraceEvent("c_map_point", true)
    }

    private fun showDistrictPois(cityInfo: AllMapDistrictInfo) {
        // The unlimited selection (id -1) opens nothing. A null id is sent as 0, so for example a
        // district with no id asks for POIs of district 0.
        if (cityInfo.districtId == null || cityInfo.districtId != -1L) {
            val model = AllMapPoiListRequestModelForMulti(requestModel.source, cityInfo.districtId ?: 0L, requestModel.collectionId)
            GSMapLayerMultiHorizontal.showLayer(view, model)
        }
    }

    private fun createCoordinateMarkerModel(coordinate: AllMapPoiCoordinateInfo?): CtripMapMarkerModel {
        val model = CtripMapMarkerModel()
        model.mType = CtripMapMarkerModel.MarkerType.ICON
        model.mIconType = CtripMapMarkerModel.MarkerIconType.TARGET_POS
        // The district must have a coordinate, because the !! throws when it is null.
        model.mCoordinate = coordinate!!.toCtripMapLatLng()
        model.mMarkerSize = CtripMapMarkerModel.MarkerSize.DEFAULT
        model.mMakerColorType = CtripMapMarkerModel.MarkerColorType.CLICKED
        model.isActionButtonClickable = false
        return model
    }

    /**
     * The later assignments overwrite the earlier ones, so the card ends up with card type DEFAULT
     * and colour NORMAL. A missing coordinate becomes a default CtripMapLatLng.
     */
    private fun createCityCardModel(cityInfo: AllMapDistrictInfo?): CtripMapMarkerModel {
        val model = CtripMapMarkerModel()
        model.mType = CtripMapMarkerModel.MarkerType.CARD
        model.mCardType = CtripMapMarkerModel.MarkerCardType.WHITE
        model.mMakerColorType = CtripMapMarkerModel.MarkerColorType.WHITE
        model.mMarkerSize = CtripMapMarkerModel.MarkerSize.DEFAULT
        model.mCardType = CtripMapMarkerModel.MarkerCardType.DEFAULT
        model.mMakerColorType = CtripMapMarkerModel.MarkerColorType.NORMAL
        model.mTitle = cityInfo?.districtName
        model.mSubTitle = cityInfo?.subtitle
        model.mCoordinate = cityInfo?.coordinate?.toCtripMapLatLng() ?: CtripMapLatLng()
        return model
    }

    override fun enableAnimationOnFirstResume(): Boolean {
        return false
    }

    class CityListAdapter(context: Context, dataList: MutableList<AllMapDistrictInfo>, private val onCityItemClick: OnCityItemClick) : GSRecyclerViewAdapter<AllMapDistrictInfo, CityListAdapter.CityNameHolder>(context, dataList) {

        /**
         * This starts at -1, so before any call to setSelectedDistrictId a row whose id is -1 is
         * drawn in the highlight colour.
         */
        private var selectedDistrictId: Long = -1

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CityNameHolder {
            val view = LayoutInflater.from(context).inflate(CR.layout.gs_all_map_layer_city_list_item, viewGroup, false)
            return CityNameHolder(view)
        }

        override fun onBindViewHolder(viewHolder: CityNameHolder, position: Int) {
            val cityInfo = dataList[position]
            val cityName = viewHolder.nameView
            if (cityInfo.isUnLimitedDistrict()) {
                cityName.setText(CR.string.gs_all_map_all_destination_text)
            } else {
                cityName.text = cityInfo.districtName
            }
            // A null id is always drawn black. For example, with selectedDistrictId 5 the row with
            // id 5 turns orange and every other row stays black.
            if (cityInfo.districtId == null || cityInfo.districtId != selectedDistrictId) {
                cityName.setTextColor(Color.BLACK)
            } else {
                cityName.setTextColor(cityName.resources.getColor(CR.color.lib_base_ff6633))
            }
            // The click gives back the bound item itself, so the callback receives the unlimited
            // entry too.
            viewHolder.containerLayout.setOnClickListener { onCityItemClick.onDistrictClick(cityInfo) }
        }

        /**
         * This only stores the id, and rows pick up the new colour the next time they are bound.
         */
        public fun setSelectedDistrictId(districtId: Long) {
            this.selectedDistrictId = districtId
        }

        class CityNameHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameView: TextView
            val containerLayout: RelativeLayout

            init {
                nameView = itemView.findViewById<View>(CR.id.gs_all_map_city_list_item_tv) as TextView
                containerLayout = itemView.findViewById<View>(CR.id.gs_all_map_city_list_item_rl) as RelativeLayout
            }
        }

        interface OnCityItemClick {
            fun onDistrictClick(cityInfo: AllMapDistrictInfo)
        }
    }
}
