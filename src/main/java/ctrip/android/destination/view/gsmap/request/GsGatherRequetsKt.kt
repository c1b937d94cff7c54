/*
 * Runs a map POI search for a GsMapActivity and shows the result both in a list adapter and as map
 * markers. Before the request is sent, every adapter in the activity's adapterMap gets a loading
 * footer and the loading view is shown. The callback later moves those footers to IDLE or ERROR.
 * On success the results are grouped by poiType, flattened into the given adapter and turned into
 * one marker per item. Both callbacks return early once the activity is finishing.
 */
package ctrip.android.destination.view.gsmap.request

import ctrip.android.basebusiness.sotp.models.ResponseModel
import ctrip.android.destination.library.utils.GSToastUtil
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictPoiSearchForMapResponse
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPoiSearchForMapItemModel
import ctrip.android.destination.repository.remote.old.sender.core.DataEvent
import ctrip.android.destination.repository.remote.old.sender.inter.ModuleManager
import ctrip.android.destination.view.gsmap.GsMapActivity
import ctrip.android.destination.view.gsmap.adapter.GsMapAdapter
import ctrip.android.destination.view.gsmap.bean.GsMapFootLoadingStatus
import ctrip.android.destination.view.gsmap.extentions.toMarkerIconType
import ctrip.android.destination.view.gsmap.utils.GSMapUtil
import ctrip.android.map.CtripMapMarkerModel

fun gatherRequest(activity: GsMapActivity, adapter: GsMapAdapter) {
    activity.adapterMap.run {
        // The loop variable shadows the adapter parameter, so this covers every adapter in
        // adapterMap, not only the one passed in; outside the loops the name means the parameter
        // again.
        for(adapter in this.values){
            adapter.setFootStatus(GsMapFootLoadingStatus.ISLOADING)
        }
    }
    activity.showLoadingView()
    // The request parameters are read from activity.searchParams and activity.userLocation when
    // the call is made; districtId is converted with toInt and the coordinates are sent as
    // strings.
    ModuleManager.getTtdSender().sendDistrictPoiSearchForMapRequest(
        object : DataEvent<DistrictPoiSearchForMapResponse> {
            // Returning when the activity is finishing keeps the callback from updating the views
            // of a closing screen.
            override fun onSuccess(businessResponse: DistrictPoiSearchForMapResponse?) {
                val response = businessResponse as DistrictPoiSearchForMapResponse?
                if (activity.isFinishing) {
                    return
                }
                activity.hideLoadingView()

                activity.adapterMap.run {
                    for(adapter in this.values){
                        adapter.setFootStatus(GsMapFootLoadingStatus.IDLE)
                    }
                }

                activity.clearMarkers()
                activity.getNavBarView().showNavBarMessage("")
                // A linked map keeps the order of the groups in the response, and that order sets
                // the marker order and so which marker is selected.
                val centerPoiIdMap = linkedMapOf<Int, ArrayList<DistrictPoiSearchForMapItemModel>>()
                centerPoiIdMap.clear()

                val tempPoiList = ArrayList<DistrictPoiSearchForMapItemModel>()

                response?.poiForMapInfosList?.let { it ->
                    for (model in it) {
                        val poiType = model.poiType
                        centerPoiIdMap[poiType] = model.itemList
                        tempPoiList.addAll(model.itemList)
                    }
                }

                // Only the adapter passed in receives the flattened list; the other adapters in
                // adapterMap only get their footer reset.
                adapter.setDatas(tempPoiList)

                var markerModelList = ArrayList<CtripMapMarkerModel>()
                // Each item becomes an unselected icon marker whose icon comes from its group's
                // poiType. For example, a type 1 group with two items and a type 3 group with one
                // give three markers, and the first item of type 1 is selected below.
                for (entry in centerPoiIdMap.entries) {
                    val markerType = toMarkerIconType(entry.key)
                    val centerPoiModelList = ArrayList<CtripMapMarkerModel>()
                    // The list that map returns is discarded; the markers are collected in
                    // centerPoiModelList, which run then appends once per group.
                    entry.value.map {
                        val markerModel = CtripMapMarkerModel()
                        markerModel.mType = CtripMapMarkerModel.MarkerType.ICON
                        markerModel.mIconType = markerType
                        markerModel.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
                        markerModel.mCoordinate = GSMapUtil.fromDistrictPoiModel(it)
                        markerModel.isSelected = false
                        centerPoiModelList.add(markerModel)
                    }.run {
                        markerModelList.addAll(centerPoiModelList)
                    }
                }

                // 第一条默认选中
                if (markerModelList.size > 0) {
                    markerModelList[0].isSelected = true
                }

                // The callback's argument goes to activity.logPath together with a fixed tag.
                activity.showMarkers(markerModelList, "requestData") {
                    activity.logPath(it,"path 11")
                }
            }

            override fun onFail(whatError: Int, businessResponse: ResponseModel?) {
                if (activity.isFinishing) {
                    return
                }
                activity.hideLoadingView()
                // Unlike the success path, failure also calls resetMarkers after clearing and sets
                // every footer to ERROR.
                activity.clearMarkers()
                activity.resetMarkers()

                activity.adapterMap.run {
                    for(adapter in this.values){
                        adapter.setFootStatus(GsMapFootLoadingStatus.ERROR)
                    }
                }

                GSToastUtil.show("网络请求失败")

                // The nav bar message is cleared on both the success and failure paths.
                activity.getNavBarView().showNavBarMessage("")
            }
        },
        0,
        activity.searchParams.googleLat.toString(),
        activity.searchParams.googleLon.toString(),
        activity.searchParams.aboutArea,
        0,
        "",
        activity.searchParams.districtId.toInt(),
        activity.userLocation.latitude.toString(),
        activity.userLocation.longitude.toString(),
        activity.searchParams.poiIds,
        activity.searchParams.currentPOIIds,
        0,
        0,
        "",
        false
    )

}
