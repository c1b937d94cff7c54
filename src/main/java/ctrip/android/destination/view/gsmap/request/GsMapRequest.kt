/*
 * Sends the map screen's POI search requests and applies the results to a GsMapActivity, and opens
 * a POI's detail page. Four file-level values (districtId, mapLatLng, mapVersion, excludePoiIds)
 * hold the parameters of the last search. resolveExcludePoiIds, the requestMapData success path
 * and the refreshMapData success path write them. loadMoreData only reads them, so paging follows
 * whichever search last succeeded. Each request takes a DataEvent callback that checks isFinishing
 * before it touches the activity's adapters, markers, loading view or nav bar.
 */
package ctrip.android.destination.view.gsmap.request

import android.util.Base64
import ctrip.android.basebusiness.sotp.models.ResponseModel
import ctrip.android.destination.library.schema.GSSchema
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSToastUtil
import ctrip.android.destination.library.utils.location.LocationManager
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictPoiSearchForMapResponse
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPoiSearchForMapItemModel
import ctrip.android.destination.repository.remote.old.sender.core.DataEvent
import ctrip.android.destination.repository.remote.old.sender.inter.ModuleManager
import ctrip.android.destination.view.common.DestinationConfigHelper
import ctrip.android.destination.view.gsmap.GsMapActivity
import ctrip.android.destination.view.gsmap.bean.GsMainDetailMarkerParam
import ctrip.android.destination.view.gsmap.bean.GsMapFootLoadingStatus
import ctrip.android.destination.view.gsmap.extentions.getFoodType
import ctrip.android.destination.view.gsmap.extentions.getHotelType
import ctrip.android.destination.view.gsmap.extentions.getScenicType
import ctrip.android.destination.view.gsmap.extentions.getShoppingType
import ctrip.android.destination.view.gsmap.extentions.toMarkerIconType
import ctrip.android.destination.view.gsmap.extentions.toTypeFlag
import ctrip.android.destination.view.gsmap.utils.GSMapUtil
import ctrip.android.destination.view.h5.GSCRNUtil
import ctrip.android.destination.view.external.GSH5Url
import ctrip.android.destination.view.external.GSH5Util
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel
import ctrip.foundation.crouter.CTRouter
import ctrip.geo.convert.GeoType
import java.util.LinkedHashMap
import java.util.Locale

/**
 * City scope of the search. It is 0 when the search is not tied to a city. resolveExcludePoiIds
 * sets it to the page's districtId when a city is needed, and a successful refresh resets it to 0.
 */
private var districtId = 0

/**
 * Search center that requestMapData and loadMoreData send. It starts at 0,0 with an unknown geo
 * type until resolveExcludePoiIds or a successful refresh sets it.
 */
private var mapLatLng: CtripMapLatLng = CtripMapLatLng(GeoType.UNKNOWN, 0.0, 0.0)

/**
 * Writes the file-level mapLatLng through its fully qualified name.
 */
private fun setMapLatLng(latLng: CtripMapLatLng)    {ctrip.android.destination.view.gsmap.request.mapLatLng=latLng}


/**
 * Value sent in the slot after latitude and longitude. It is "3.0" by default, "0" for a
 * city-scoped search, and the distance as text (for example "5.0") after a refresh.
 */
private var mapVersion = "3.0"
private fun setMapVersion(version: String)    {ctrip.android.destination.view.gsmap.request.mapVersion=version}

/**
 * Comma-joined POI ids sent as the exclude list. loadMoreData sends it so that later pages skip
 * POIs already shown.
 */
private var excludePoiIds = ""
private fun setExcludePoiIds(poiIds: String)    {ctrip.android.destination.view.gsmap.request.excludePoiIds=poiIds}



/**
 * 计算需要排除的 POI id，并更新请求参数
 */
fun resolveExcludePoiIds(actIpml: GsMapActivity): String {
    // poiIds and hadRequestPoiIds read the same field, so both hold the page's requested POI ids.
    val poiIds = actIpml.mInitData.poiIds
    val hadRequestPoiIds: String = actIpml.mInitData.poiIds
    val hadDrawPoiIds = actIpml.mInitData.currentPOIIds
    // Example: requested "1,2" and drawn "5" give "1,2,5". An empty request with drawn "5" gives
    // "5,", which keeps a trailing comma.
    val ids: String = when {
        hadRequestPoiIds.isNotEmpty() -> {
            //有相关的POIID 信息
            "$poiIds,$hadDrawPoiIds"
        }
        else -> {

            "$hadDrawPoiIds,"

        }
    }

    //默认是 3.0
    setMapVersion("3.0")

    // The initial search is centered on the page's own coordinates, tagged with the page's geo
    // type.
    setMapLatLng(CtripMapLatLng(actIpml.mInitData.geoType(), actIpml.mInitData.googleLat, actIpml.mInitData.googleLon))

    // The config type is lowercased first, so "DestConfig" matches "destconfig". Unknown types,
    // like the nearby and list-detail configs, do not scope the search to a city.
    val isNeedCity = when (actIpml.mInitData.mapConfigType.lowercase(Locale.getDefault())) {
        "nearbyconfig", "listdetailconfig" -> {
            false
        }
        "listconfig" -> {
            true
        }
        "destconfig" -> {
            // In the destination config, the search is scoped to a city only when the page's
            // district differs from the user's local district. Example: page district 2 with local
            // district 2 gives false, so districtId is 0.
            actIpml.mInitData.districtId != LocationManager.getLocalDistrictId().toLong()
        }
        else -> {
            false
        }
    }



    // A city-scoped search sends the page's district with version "0". Otherwise districtId is
    // cleared to 0 and the version stays "3.0" from the call above.
    if (isNeedCity){

        districtId = actIpml.mInitData.districtId.toInt()


        setMapVersion("0")


    }else{
        districtId = 0
    }


    // The ids are stored for later paging and also returned to the caller.
    setExcludePoiIds(ids)
    return ids
}

/*
GsMapActivity 请求，主页面的类型，还需要 查询周边信息
 */
fun requestMapData(actIpml: GsMapActivity) {


    // This call must run first, because the request arguments below read the file-level values it
    // has just written.
    resolveExcludePoiIds(actIpml)

    // Every list adapter shows a loading footer while the first search is in flight.
    for (entry in actIpml.adapterMap) {
        entry.value.setFootStatus(GsMapFootLoadingStatus.ISLOADING)

    }

    actIpml.showLoading()

    // Sends the combined first-page request, with page index 0 and size 0. Both the initial and
    // the drawn POI ids are passed along with the exclude list.
    ModuleManager.getTtdSender().sendDistrictPoiSearchForMapRequest(object : DataEvent<DistrictPoiSearchForMapResponse> {
        // Hides loading, updates the list state and lets the activity render the response. The ids
        // it returns become the exclude list for later loadMoreData pages.
        fun handleSuccess(response: DistrictPoiSearchForMapResponse?) {
            if (!actIpml.isFinishing) {

                actIpml.hideLoading()

                actIpml.updateListState(false)


                val excludeIds=  actIpml.handleMapResponse(response, true)


                setExcludePoiIds(excludeIds)


            }

        }

        @Suppress("UNCHECKED_CAST")
        override fun onSuccess(data: DistrictPoiSearchForMapResponse?) {
            // onSuccess forwards to handleSuccess. onFail follows the same isFinishing guard.
            handleSuccess(data as DistrictPoiSearchForMapResponse?)
        }

        // On failure, each adapter is unlocked and shows an error footer, so a later scroll can
        // retry paging.
        override fun onFail(whatError: Int, errorMsg: ResponseModel?) {
            if (!actIpml.isFinishing) {

                actIpml.hideLoading()


                for (entry in actIpml.adapterMap) {
                    entry.value.setLoading(false)
                    entry.value.setFootStatus(GsMapFootLoadingStatus.ERROR)

                }

                // Only the first request swaps in the full error view. Any later failure leaves
                // the current map content on screen.
                if (actIpml.isFirstRequest()) {
                    actIpml.showErrorView()


                    actIpml.updateListState(false)
                }

                actIpml.updateListState()


                // A toast reports the failure, and then the nav bar message is cleared.
                GSToastUtil.show("网络请求失败")


                actIpml.getNavBarView().showNavBarMessage("")
            }
        }
    }
            , 1024,
            mapLatLng.latitude.toString(), mapLatLng.longitude.toString(), mapVersion
            ,0,
            "", districtId, actIpml.currentLatLng.latitude.toString(), actIpml.currentLatLng.longitude.toString(), actIpml.mInitData.poiIds,
            actIpml.mInitData.currentPOIIds,
            0, 0, excludePoiIds,
            false)
}

/**
 * 上拉加载更多, 界面当前的类型
 */
fun loadMoreData(
    actIpml: GsMapActivity,
    poiType: Int,
    pageIndex: Int,
    mapCenter: CtripMapLatLng,
    distance: Double
) {
    // The adapter for poiType may be missing. In that case every adapter call below is skipped,
    // but the request is still sent.
    val adapter = actIpml.adapterMap[poiType]
    val isLoading: Boolean = adapter?.isLoading() == true
    // The adapter's loading flag drops a second page request while one is pending. onSuccess and
    // onFail clear the flag again.
    if (isLoading) {
        GSLogUtil.e("loadmore", "isLoading:$isLoading, return")
        return
    }
    adapter?.setLoading(true)
    adapter?.setFootStatus(GsMapFootLoadingStatus.ISLOADING)

    // The type flag takes the slot where the other requests pass 1024, so only this POI type is
    // queried.
    val typeFlag = toTypeFlag(poiType)

    // Sends one page of 20 items at pageIndex. The center, version, district and exclude list are
    // those of the last successful search. The mapCenter and distance arguments are not sent here.
    ModuleManager.getTtdSender().sendDistrictPoiSearchForMapRequest(object : DataEvent<DistrictPoiSearchForMapResponse> {
        fun handleSuccess(response: DistrictPoiSearchForMapResponse?) {
            if (!actIpml.isFinishing) {
                adapter?.setLoading(false)
                adapter?.setFootStatus(GsMapFootLoadingStatus.IDLE)
                // A null response is treated as an empty list, which ends paging with a NODATA
                // footer.
                val resultModels = response?.resultList ?: ArrayList()
                if (resultModels.size > 0) {
                    for (resultModel in resultModels) {
                        val type: Int = resultModel.poiType
                        // Items are appended only when the result's type matches the requested
                        // type and that type is the one the activity returns for "mapDataOneType".
                        // Any other entry marks the footer NODATA instead.
                        if (type == poiType && poiType == actIpml.getPoiTypeByKey("mapDataOneType")) {
                            val itemModels = ArrayList<DistrictPoiSearchForMapItemModel>()
                            itemModels.addAll(resultModel.itemList)
                            adapter?.appendData(itemModels)
                            val iconType = toMarkerIconType(poiType)
                            val markers: MutableList<CtripMapMarkerModel> =
                                    ArrayList()
                            for (itemModel in itemModels) {
                                val `object` = CtripMapMarkerModel()
                                `object`.mType = CtripMapMarkerModel.MarkerType.ICON
                                `object`.mIconType = iconType
                                `object`.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
                                `object`.mCoordinate = GSMapUtil.fromDistrictPoiModel(itemModel)
                                // Within each page, the first item's marker starts out selected.
                                `object`.isSelected = itemModels.indexOf(itemModel) == 0
                                markers.add(`object`)
                            }
                            // The new markers are added to that type's stored list and drawn in
                            // append mode. Tapping one passes its index to onMarkerSelected.
                            actIpml.markerMap.get(
                                    poiType
                            )?.addAll(markers)
                            actIpml.addMarkers(
                                    markers,
                                    "requestData 分页",
                                    isAppend = true
                            ) {index ->
                                actIpml.onMarkerSelected(
                                        index,
                                        "path 10"
                                )
                            }
                            GSLogUtil.w(
                                    "loadmore",
                                    "mapDataOneType, type:" + poiType + ", size=" + resultModel.itemList.size + ", 应该数量为:20"
                            )
                            // A page shorter than 20 is taken as the last page. Example: 13 items
                            // append normally and then set NODATA, so paging stops.
                            if (resultModel.itemList.size < 20) {
                                GSLogUtil.e(
                                        "loadmore",
                                        "mapDataOneType, type:" + poiType + ", size=" + resultModel.itemList.size + ", 应该数量为:20 设置为 NODATA"
                                )
                                adapter?.setFootStatus(GsMapFootLoadingStatus.NODATA)
                            }
                        } else {
                            adapter?.setFootStatus(GsMapFootLoadingStatus.NODATA)
                        }
                    }
                } else {
                    adapter?.setFootStatus(GsMapFootLoadingStatus.NODATA)
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun onSuccess(data: DistrictPoiSearchForMapResponse?) {
            handleSuccess(data as DistrictPoiSearchForMapResponse?)
        }

        // On failure, the adapter is unlocked with an error footer and a toast is shown. The
        // shared search values stay unchanged.
        override fun onFail(whatError: Int, errorMsg: ResponseModel?) {
            if (!actIpml.isFinishing) {
                adapter?.setLoading(false)
                adapter?.setFootStatus(GsMapFootLoadingStatus.ERROR)
                GSToastUtil.show("网络请求失败")
            }
        }
    }, typeFlag, mapLatLng.latitude.toString(), mapLatLng.longitude.toString(), mapVersion, 0,
            "", districtId, actIpml.currentLatLng.latitude.toString(), actIpml.currentLatLng.longitude.toString(),
            "", "", pageIndex, 20, excludePoiIds, false)
}

/**
 * 移动地图之后，刷新数据
 */
fun refreshMapData(actIpml: GsMapActivity, mapCenter: CtripMapLatLng, distance: Double) {



    // All adapters show loading footers while the search for the moved map area runs.
    for (entry in actIpml.adapterMap) {
        entry.value.setFootStatus(GsMapFootLoadingStatus.ISLOADING)

    }

    actIpml.showLoading()

    // Searches around mapCenter with the distance text in the version slot and district 0. Both
    // the drawn-id and exclude slots get currentPOIIds. The file-level values are written only if
    // this call succeeds.
    ModuleManager.getTtdSender().sendDistrictPoiSearchForMapRequest(
            object : DataEvent<DistrictPoiSearchForMapResponse> {
                fun handleSuccess(response: DistrictPoiSearchForMapResponse?) {

                    if (!actIpml.isFinishing) {


                        // After success, paging follows the new area: the center, distance,
                        // cleared district and exclude ids are saved for loadMoreData.
                        setMapLatLng(mapCenter)
                        setMapVersion(distance.toString())
                        districtId = 0
                        setExcludePoiIds(actIpml.mInitData.currentPOIIds)

                        actIpml.hideLoading()


                        for (entry in actIpml.adapterMap) {
                            entry.value.setLoading(false)
                            entry.value.setFootStatus(GsMapFootLoadingStatus.IDLE)

                        }
                        // Old markers are cleared before new ones are built. refreshMarkers at the
                        // end draws the rebuilt markerMap.
                        actIpml.clearMarkers()

                        actIpml.getNavBarView().showNavBarMessage("")
                        val mRequestItems: MutableMap<Int, ArrayList<DistrictPoiSearchForMapItemModel>> =
                                LinkedHashMap()
                        mRequestItems.get(
                                getScenicType()
                        )?.clear()
                        mRequestItems.get(
                                getFoodType()
                        )?.clear()
                        mRequestItems.get(
                                getHotelType()
                        )?.clear()
                        mRequestItems.get(
                                getShoppingType()
                        )?.clear()

                        val poiForMapInfoModelHashMap: MutableMap<Int, ArrayList<DistrictPoiSearchForMapItemModel>> =
                                LinkedHashMap()
                        poiForMapInfoModelHashMap.get(
                                getScenicType()
                        )?.clear()
                        poiForMapInfoModelHashMap.get(
                                getFoodType()
                        )?.clear()
                        poiForMapInfoModelHashMap.get(
                                getHotelType()
                        )?.clear()
                        poiForMapInfoModelHashMap.get(
                                getShoppingType()
                        )?.clear()
                        // poiForMapInfosList fills the detail-marker data per POI type. A later
                        // entry of the same type replaces an earlier one.
                        if (response != null && response.poiForMapInfosList != null) {
                            for (info in response.poiForMapInfosList) {
                                val type: Int = info.poiType
                                poiForMapInfoModelHashMap[type] = info.itemList
                            }
                        }

                        // Builds one icon marker and one card marker for each POI, and stores them
                        // per type in detailMarkerMap.
                        for (entry in poiForMapInfoModelHashMap) {
                            val poiMarkers =
                                    ArrayList<GsMainDetailMarkerParam>()
                            for (itemModel in entry.value) {
                                val latLng: CtripMapLatLng = GSMapUtil.fromDistrictPoiModel(itemModel)
                                val markerParam = GsMainDetailMarkerParam()

                                val iconModel = CtripMapMarkerModel()
                                iconModel.mType = CtripMapMarkerModel.MarkerType.ICON
                                iconModel.mIconType = CtripMapMarkerModel.MarkerIconType.POI
                                iconModel.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
                                iconModel.mCoordinate = latLng
                                iconModel.isSelected = false
                                markerParam.iconModel = iconModel

                                val cardModel = CtripMapMarkerModel()
                                cardModel.mType = CtripMapMarkerModel.MarkerType.CARD
                                cardModel.mCardType = CtripMapMarkerModel.MarkerCardType.DEFAULT
                                cardModel.mMakerColorType = CtripMapMarkerModel.MarkerColorType.NORMAL
                                cardModel.mCoordinate = latLng
                                // Example: commentScore "4.5" gives the tag "4.5分". An empty score
                                // or one of "0" gives "暂无点评".
                                cardModel.mTag = "${
                                    if (itemModel.commentScore.length > 0 && itemModel.commentScore.toDouble() > 0) itemModel.commentScore + "分" else "暂无点评"
                                }"
                                cardModel.mTitle = itemModel.name
                                cardModel.mActionBtnTitle = "导航"
                                // The price is wrapped in highlight tags for the card to style.
                                cardModel.mPrice = "<highlight>" + itemModel.showPrice + "</highlight>"
                                // POIs outside China show their local name as the subtitle.
                                // Domestic POIs show the address.
                                if (!itemModel.isInChina) {
                                    cardModel.mSubTitle = itemModel.localName
                                } else {
                                    cardModel.mSubTitle = itemModel.address
                                }
                                markerParam.cardModel = cardModel
                                poiMarkers.add(markerParam)
                            }
                            // Each type's detail list is replaced whole, not merged.
                            actIpml.detailMarkerMap[entry.key] = poiMarkers
                        }



                        // resultList supplies the list items per type. The LinkedHashMap keeps the
                        // response's order for the marker loop below.
                        if (response != null && response.resultList != null) {
                            for (info in response.resultList) {
                                val type: Int = info.poiType
                                mRequestItems[type] = info.itemList
                            }
                        }



                        // Each existing adapter is given its type's list. A type missing from the
                        // response passes null.
                        if (actIpml.adapterMap[getScenicType()] != null) {
                            actIpml.adapterMap[getScenicType()]?.setDatas(
                                    mRequestItems[getScenicType()]
                            )
                        }
                        if (actIpml.adapterMap[getFoodType()] != null) {
                            actIpml.adapterMap[getFoodType()]?.setDatas(
                                    mRequestItems[getFoodType()]
                            )
                        }
                        if (actIpml.adapterMap[getHotelType()] != null) {
                            actIpml.adapterMap[getHotelType()]?.setDatas(
                                    mRequestItems[getHotelType()]
                            )
                        }
                        if (actIpml.adapterMap[getShoppingType()] != null) {
                            actIpml.adapterMap[getShoppingType()]?.setDatas(
                                    mRequestItems[getShoppingType()]
                            )
                        }

                        // A missing list counts as size 0. Any type with fewer than 20 items, for
                        // example 0 or 12, gets a NODATA footer so it is not paged further.
                        if (mRequestItems[getScenicType()]?.size ?: 0 < 20) {
                            actIpml.adapterMap[getScenicType()]?.setFootStatus(GsMapFootLoadingStatus.NODATA)
                        }
                        if (mRequestItems[getFoodType()]?.size ?: 0 < 20) {
                            actIpml.adapterMap[getFoodType()]?.setFootStatus(GsMapFootLoadingStatus.NODATA)
                        }
                        if (mRequestItems[getHotelType()]?.size ?: 0 < 20) {
                            actIpml.adapterMap[getHotelType()]?.setFootStatus(GsMapFootLoadingStatus.NODATA)
                        }
                        if (mRequestItems[getShoppingType()]?.size ?: 0 < 20) {
                            actIpml.adapterMap[getShoppingType()]?.setFootStatus(GsMapFootLoadingStatus.NODATA)
                        }
                        GSLogUtil.w(
                                "loadmore",
                                "搜索附近, mRequestItems[TYPE_SCENIC]?.size = " + mRequestItems[getScenicType()]?.size + ", " +
                                        if (mRequestItems[getScenicType()]?.size ?: 0 < 20) "设置没有更多数据" else ""
                        )
                        GSLogUtil.w(
                                "loadmore",
                                "搜索附近, mRequestItems[TYPE_FOOD]?.size = " + mRequestItems[getFoodType()]?.size + ", " +
                                        if (mRequestItems[getFoodType()]?.size ?: 0 < 20) "设置没有更多数据" else ""
                        )
                        GSLogUtil.w(
                                "loadmore",
                                "搜索附近, mRequestItems[TYPE_HOTEL]?.size = " + mRequestItems[getHotelType()]?.size + ", " +
                                        if (mRequestItems[getHotelType()]?.size ?: 0 < 20) "设置没有更多数据" else ""
                        )
                        GSLogUtil.w(
                                "loadmore",
                                "搜索附近, mRequestItems[TYPE_SHOPPING]?.size = " + mRequestItems[getShoppingType()]?.size + ", " +
                                        if (mRequestItems[getShoppingType()]?.size ?: 0 < 20) "设置没有更多数据" else ""
                        )


                        // Rebuilds icon markers per type and replaces markerMap's entry for that
                        // type, with the first item of each type selected.
                        for (entry in mRequestItems) {
                            val type = toMarkerIconType(entry.key)
                            val markers: MutableList<CtripMapMarkerModel> =
                                    ArrayList()
                            for (itemModel in entry.value) {
                                val `object` = CtripMapMarkerModel()
                                `object`.mType = CtripMapMarkerModel.MarkerType.ICON
                                `object`.mIconType = type
                                `object`.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
                                `object`.mCoordinate = GSMapUtil.fromDistrictPoiModel(itemModel)
                                `object`.isSelected =
                                        entry.value.indexOf(itemModel) == 0
                                markers.add(`object`)
                            }
                            actIpml.markerMap[entry.key] = markers
                        }


                        // Draws the rebuilt markers after the adapters and markerMap are both
                        // updated.
                        actIpml.refreshMarkers()

                    }

                }

                @Suppress("UNCHECKED_CAST")
                override fun onSuccess(data: DistrictPoiSearchForMapResponse?) {
                    handleSuccess(data as DistrictPoiSearchForMapResponse?)
                }

                // On failure, every adapter shows an error footer and is unlocked, and a toast is
                // shown. The map keeps its previous markers and search values.
                override fun onFail(whatError: Int, errorMsg: ResponseModel?) {
                    if (!actIpml.isFinishing) {

                        actIpml.hideLoading()


                        for (entry in actIpml.adapterMap) {
                            entry.value.setLoading(false)
                            entry.value.setFootStatus(GsMapFootLoadingStatus.ERROR)

                        }

                        GSToastUtil.show("网络请求失败")



                        actIpml.getNavBarView().showNavBarMessage("")
                    }
                }
            }, 1024,
            mapCenter.latitude.toString(), mapCenter.longitude.toString(), distance.toString()
            ,0,
            "", 0, actIpml.currentLatLng.latitude.toString(), actIpml.currentLatLng.longitude.toString(),
            "", actIpml.mInitData.currentPOIIds,
            0, 0, actIpml.mInitData.currentPOIIds, false
    )
}

/**
 * 跳转 POI 详情页<p>
 * fromPlaneHotel 为 true 时跳转链接带 isfromplanehotel=true
 */
fun jumpToPoiDetail(
    fromPlaneHotel:Boolean ,
    act: GsMapActivity,
    index: Int,
    model: DistrictPoiSearchForMapItemModel
) {

    // Ids are read from the model. The scenic and non-overseas branches use businessId, and the
    // ticket and plane-hotel hotel paths use resourceId.
    val poiType = model.poiType
    val globalPoiId = model.globalPoiId
    val businessId: Int = model.businessId
    val resourceId: Int = model.resourceId

    // The trace is written before the type check, so it is recorded even when poiType matches no
    // branch and nothing opens.
    TraceUtil.write("c_map_box_poi_jump")
    // When fromPlaneHotel is false, every page is opened without the isfromplanehotel flag.
    if (!fromPlaneHotel){
        if (poiType == getScenicType()) {
            // The match ignores case. A page opened from "TicketDetail" or "ticketlist" opens the
            // landing sight page by resourceId instead of the CRN page.
            if (act.mInitData.from.lowercase(Locale.getDefault())
                    .equals("ticketdetail") || act.mInitData.from.lowercase(
                            Locale.getDefault()
                    ).equals("ticketlist")
            ) {
                GSSchema.goToBySchema(act, GSH5Url.getLandSightDetailUrlV2(resourceId.toLong()))
            } else {
                // businessId fills the %s in the CRN path.
                var url = "/rn_destination_poi/index.main.js?" + "CRNModuleName=rn_destination_poi&CRNType=1" +
                        "&initialPage=sightDetail" +
                        "&businessId=%s"

                // The filled path is Base64-encoded and appended as the url parameter of the h5
                // wrapper link.
                url = "example://wireless/h5?type=5&url=" + Base64.encodeToString(
                        String.format(url, businessId).toByteArray(),
                        Base64.DEFAULT
                )
                GSCRNUtil.openCRNUrl(act, url, "")
            }
        } else if (poiType == getShoppingType()) {
            // businessId is formatted into the shopping detail template under the default locale.
            val bizType = String.format(
                    Locale.getDefault(),
                    GSH5Url.H5_SHOPPING_DETAIL,
                    businessId
            )
            GSH5Util.goByUrl(act, bizType, "", true)
        } else if (poiType == getFoodType()) {
            // The two %d placeholders take the page's districtId and then businessId.
            GSH5Util.goByHybirdUrl(
                    act, "",
                    "food/index.html#foods/%d/%d.html?hideBrandTip=1&navBarStyle=white",
                    act.mInitData.districtId,
                    businessId
            )
        } else if (poiType == getHotelType()) {
            // A domestic hotel opens through the router only when the destination config enables
            // that link. Otherwise it opens the H5 hotel page. Both use the user's local district,
            // not the page's.
            if (!model.isOverseas && DestinationConfigHelper.getDestinationConfig().isJumpCrhHotelForNormal()) {
                CTRouter.openUri(
                        act,
                        GSH5Url.getCrhHotelDetailUrl(
                                0L,
                                businessId.toLong(), LocationManager.getLocalDistrictId().toLong()
                        ),
                        ""
                )
            } else {
                GSH5Util.goByUrl(
                        act, GSH5Url.getHotHotelDetailUrl(
                        0L,
                        businessId.toLong(), LocationManager.getLocalDistrictId().toLong()
                ), ""
                )
            }
        }
    }else{

        // The plane-hotel branch repeats the same type dispatch, adding isfromplanehotel=true to
        // each link.
        if (poiType == getScenicType()) {
            if (act.mInitData.from.lowercase(Locale.getDefault())
                    .equals("ticketdetail") || act.mInitData.from.lowercase(
                            Locale.getDefault()
                    ).equals("ticketlist")
            ) {
                GSSchema.goToBySchema(act, GSH5Url.getLandSightDetailUrlV2(resourceId.toLong()))
            } else {
                var url = "/rn_destination_poi/index.main.js?" + "CRNModuleName=rn_destination_poi&CRNType=1" +
                        "&initialPage=sightDetail" +
                        "&businessId=%s&isfromplanehotel=true"

                url = "example://wireless/h5?type=5&url=" + Base64.encodeToString(
                        String.format(url, businessId).toByteArray(),
                        Base64.DEFAULT
                )
                GSCRNUtil.openCRNUrl(act, url, "")
            }
        } else if (poiType == getShoppingType()) {
            val bizType = String.format(
                    Locale.getDefault(),
                    GSH5Url.H5_SHOPPING_DETAIL,
                    businessId
            )
            // The flag is appended with "&", which assumes the formatted shopping link already has
            // a query string.
            GSH5Util.goByUrl(act, "$bizType&isfromplanehotel=true", "", true)
        } else if (poiType == getFoodType()) {
            GSH5Util.goByHybirdUrl(
                    act, "",
                    "food/index.html#foods/%d/%d.html?hideBrandTip=1&navBarStyle=white&isfromplanehotel=true",
                    act.mInitData.districtId,
                    businessId
            )
        } else if (poiType == getHotelType()) {

            // Plane-hotel hotels always open the vacation hotel page by resourceId, whatever their
            // overseas flag or config.
            CTRouter.openUri(act, GSH5Url.getHotHotelDetailUrlVacation(model.resourceId.toLong()), null)


        }

    }


}
