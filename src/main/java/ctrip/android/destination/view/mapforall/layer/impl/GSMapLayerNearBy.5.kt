package ctrip.android.destination.view.mapforall.layer.impl

import android.os.Looper
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ctrip.android.destination.library.base.setTextAndVisible
import ctrip.android.destination.library.schema.GSSchema
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSNavigationUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.repository.remote.models.http.AllMapCollectionInfo
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModelForNearby
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListResponseModel
import ctrip.android.destination.repository.remote.models.http.NearbyPoiGateInfo
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.layer.impl.extensions.addHeaderGateViews
import ctrip.android.destination.view.mapforall.layer.impl.extensions.switchGateContainerExpand
import ctrip.android.destination.view.util.TraceUtil

open class GSMapLayerNearBy(
    private val mapContractView: GSAllMapContract.View,
    initRequestModel: AllMapPoiListRequestModel,
    initResponseModel: AllMapPoiListResponseModel?,
    showClose: Int?
) : GSAbstractMapLayer(mapContractView) {

    companion object {
        /**
         * Shared by every instance of this layer in the process, keyed by a long id.
         */
        val collectionInfoCache = LongSparseArray<AllMapCollectionInfo>()

        fun show(
            view: GSAllMapContract.View,
            request: AllMapPoiListRequestModelForNearby,
            model: AllMapPoiListResponseModel?,
            showClose: Int?
        ) {
            // Each call pushes a new layer onto the layer manager; no existing instance is reused.
            view.layerManager().addLayer(GSMapLayerNearBy(view, request, model, showClose))
        }
    }

    private val requestModel: AllMapPoiListRequestModel = initRequestModel

    protected var listResponse: AllMapPoiListResponseModel? = initResponseModel

    override fun onResume() {
        isDistrictSearch = false
        isSelectionLocked = true
        GSMapLayerSingleV2.setSkipCollect(true)
        
        GSLogUtil.d(tag, "onResume compat start")

        view.createTextView(false, GSMapLayerNearByOnResumeClosure)
        view.setToolbarVisible(false)

        // When the sheet is fully expanded it covers the map, so refresh and traffic stay off;
        // otherwise the map view is configured to reload the nearby POIs.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            btnRefreshEnable = false
            view.setTrafficVisible(false)
        } else {
            view.configureMapView(true) { reloadNearby() }
            btnRefreshEnable = true
        }

        // Captured before the login check, because the callback may run later, after the
        // first-resume state has moved on.
        val isFirstExecuteOnResume = isFirstResume
        // A pending one-shot flag turns off the animation of this reset only
        var needAnimation = true
        // The flag is cleared as soon as it is read, so it suppresses the animation of only one
        // resume.
        if (skipNextResumeAnimation) {
            skipNextResumeAnimation = false
            needAnimation = false
        } else {
            needAnimation = true
        }
        onLoginStatusChanged { changed ->
            GSLogUtil.sync {
                GSLogUtil.d(
                    tag,
                    "detectLoginStatusChanged onCallback start changed=$changed " +
                        "isFirstExecuteOnResume=$isFirstExecuteOnResume"
                )
            }

            // After a login change the whole list is refreshed, so the cached response and
            // selection are not reused.
            if (changed) {
                onAfterRefresh()
            } else {
                // Only the first resume rebuilds the views, from the response passed in at
                // construction.
                if (isFirstExecuteOnResume) {
                    GSLogUtil.sync {
                        GSLogUtil.d(tag, "detectLoginStatusChanged resetLayerDataViews start")
                    }

                    resetLayerDataViews(
                        isOnResume = true,
                        needAnimation = needAnimation,
                        model = listResponse,
                        onSuccessCallback = { successModel ->
                            GSLogUtil.sync {
                                GSLogUtil.d(tag, "detectLoginStatusChanged resetLayerDataViews onSuccessCallback")
                            }
                            if (successModel != null) {
                                listResponse = successModel
                            }
                        },
                        onFailureCallback = { code, msg ->
                            GSLogUtil.sync {
                                GSLogUtil.d(tag, "detectLoginStatusChanged resetLayerDataViews onFailureCallback")
                            }
                        },
                        onFinalCallback = {
                            onBeforeRefresh()
                            GSLogUtil.sync {
                                GSLogUtil.d(tag, "detectLoginStatusChanged resetLayerDataViews onFinalCallback")
                            }
                        }
                    )
                    
                    GSLogUtil.sync {
                        GSLogUtil.d(tag, "detectLoginStatusChanged resetLayerDataViews end")
                    }
                } else {
                    val selected = getSelectedModel()
                    if (selected != null) {
                        // A selected POI that is no longer in the list at its index has its marker
                        // deselected, so no stale highlight is left.
                        val isContained = containsPoi(selectedIndex, selected.poiId)
                        
                        if (!isContained) {
                            val marker = selected.marker
                            marker?.updateSelectedStatus(false)
                        }
                    }
                    
                    if (selectedDetail != null) {
                        // The idle handler waits until the main queue has drained, so the detail
                        // card is reopened after the pending refresh work; returning false removes
                        // the handler after one run.
                        Looper.myQueue().addIdleHandler {
                            showPoiDetail(selectedIndex, selectedDetail)
                            false
                        }
                    }
                    
                    onAfterRefresh()
                }
            }

            GSLogUtil.sync {
                GSLogUtil.d(tag, "detectLoginStatusChanged onCallback end changed=$changed")
            }
        }

        GSLogUtil.d(tag, "onResume compat end")

        applyGateInfo(poiGateInfo, true)
        
        view.addMapStatusListener(mapStatusListener)
        view.setSearchButtonEnabled(
            when {
                // This condition reduces to half-expanded support being enabled while the sheet is
                // fully expanded; only then is search disabled, and in every other state it stays
                // enabled.
                bottomSheetBehavior.enableHalfExpandedState &&
                    (!bottomSheetBehavior.enableHalfExpandedState ||
                        bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) -> false
                else -> true
            }
        )
        
        view.mapView.clearRouter()
        
        // The gate flags are one-shot: each is cleared once the gate area has been restored.
        if (isGateVisible) {
            isGateVisible = false
            if (isListVisible) {
                isListVisible = false
                optionalLayout?.visibility = View.VISIBLE
                bindGateList(gateInfoList)
            } else {
                optionalLayout?.visibility = View.GONE
            }
        }
        
        view.mapView.setOnMapClickListener { 
            // 6 is BottomSheetBehavior.STATE_HALF_EXPANDED, so a map tap collapses the sheet only
            // from the half-expanded state; taps in any other state are ignored.
            if (bottomSheetBehavior.state != 6) {
                return@setOnMapClickListener
            }
            GSLogUtil.e(tag, "set Layer state Collapsed on Map Click")
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // Visible items are reselected only on later resumes with no open detail; the first resume
        // and an open detail handle selection themselves.
        if (!isFirstExecuteOnResume && selectedDetail == null) {
            updateVisibleItemsSelection()
        }
        
        // A padding change recorded while paused is applied once here.
        if (hasPendingRefresh) {
            hasPendingRefresh = false
            onPaddingMapChanged(computeMarkerPadding())
        }
        
        view.controlView.setViewCollectionButton {
            val params = mutableMapOf<String, Any>()
            params["actioncode"] = "c_gs_map_collectlist"
            params.putAll(getPoiCategoryCounts())
            TraceUtil.logTrace("c_gs_map_collectlist", params)
            clearNearbyState()
        }
        
        bindGateArea()
        // Collecting is skipped only for the duration of this resume, from the set call at the
        // start to this clear.
        GSMapLayerSingleV2.clearSkipCollect()
    }

    private fun bindCurrentPoiInfo() {
        // Nothing is bound without POI info; all later steps read currentPoiInfo.
        if (currentPoiInfo == null) {
            return
        }
        try {
            // A ViewStub has a parent only until it is inflated, so this check inflates the card
            // once.
            if (poiCardStub.parent != null) {
                poiCardStub.inflate()
            }
        } catch (e: Exception) {
        }
        // Swallow clicks so they do not reach the map below the card
        optionalLayout?.setOnClickListener { }
        val info = currentPoiInfo
        if (info != null) {
            poiNameText.text = info.poiName
            poiAddressText.setTextAndVisible(info.address)
            poiTrafficText.text = info.traffic
        }
        // The taxi button is shown only while traveling, for a traffic type other than walking,
        // and with a non-empty taxi URL; every other case hides it.
        if (listResponse?.isTraveling == true) {
            if (currentPoiInfo?.trafficType != "walking") {
                if (!TextUtils.isEmpty(currentPoiInfo?.takeTaxiUrl)) {
                    taxiButton.visibility = View.VISIBLE
                    taxiButton.setOnClickListener {
                        if (!GSViewUtil.isDoubleClicked()) {
                            val params = mutableMapOf<String, Any>()
                            params["actioncode"] = "c_gs_map_poi_taxi"
                            params.putAll(getPoiCategoryCounts())
                            TraceUtil.logTrace("c_gs_map_poi_taxi", params)
                            GSSchema.goToBySchema(mapContractView.context(), currentPoiInfo?.takeTaxiUrl)
                        }
                    }
                } else {
                    taxiButton.visibility = View.GONE
                }
            } else {
                taxiButton.visibility = View.GONE
            }
        } else {
            taxiButton.visibility = View.GONE
        }
        guideButton.setOnClickListener {
            if (!GSViewUtil.isDoubleClicked()) {
                val params = mutableMapOf<String, Any>()
                params["actioncode"] = "c_gs_map_poi_guide"
                params.putAll(getPoiCategoryCounts())
                TraceUtil.logTrace("c_gs_map_poi_guide", params)
                val activity = mapContractView.activity()
                val latLng = currentPoiInfo?.coordinate?.toCtripMapLatLng()
                // Navigation falls back to a default name and to driving when the POI gives none.
                val poiName = currentPoiInfo?.poiName ?: "终点"
                val trafficType = currentPoiInfo?.trafficType ?: "driving"
                GSNavigationUtil.popMapNavigationDialogWithLocating(
                    activity,
                    latLng = latLng,
                    name = poiName,
                    trafficType = trafficType
                )
            }
        }
        // Null gate entries are dropped, and a missing list gives an empty one, so the gate views
        // and gateInfoList always match.
        val gateList = currentPoiInfo?.gateList?.filterNotNull()?.toMutableList() ?: ArrayList()
        gateInfoList.clear()
        gateInfoList.addAll(gateList)
        addHeaderGateViews(view.context(), gateContainer, gateList)
        val gateCount = gateContainer.childCount
        // With one gate or none there is nothing to expand, so the icon is hidden, and the click
        // handler also ignores clicks in that case.
        gateExpandIcon.visibility = if (gateCount <= 1) View.GONE else View.VISIBLE
        gateExpandIcon.setOnClickListener {
            if (gateCount <= 1) {
                return@setOnClickListener
            }
            switchGateContainerExpand()
        }
        bindGateList(gateInfoList)
    }

    private var poiGateInfo: NearbyPoiGateInfo? = null
    
    private var isDistrictSearch = false
    private var isSelectionLocked = false
    private var hasPendingRefresh = false
    private var skipNextResumeAnimation = false

}
