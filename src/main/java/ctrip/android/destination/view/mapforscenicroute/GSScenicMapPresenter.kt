/*
 * Drives the scenic map screen. start installs the retry, map click, marker click and map-loaded
 * listeners, then requests map info for the configured sight. Drawing needs both a loaded map and
 * a response, which can arrive in either order, so both paths call renderMap; the rendered flag
 * keeps it to one draw per request. Type changes go through switchMapType, and marker or POI
 * selection is forwarded to the helper for the current type.
 */
package ctrip.android.destination.view.mapforscenicroute

import android.annotation.SuppressLint
import android.view.View

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.model.LatLng

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.repository.remote.models.http.GetSightPlayMapInfoResponseModel
import ctrip.android.destination.repository.remote.models.http.PoiDetail
import ctrip.android.destination.view.mapforscenicroute.manager.util.GSScenicUtil
import ctrip.android.destination.view.mapforscenicroute.models.GSScenicMapType
import ctrip.android.destination.view.mapforscenicroute.models.GSScenicNormalMapType
import ctrip.android.destination.view.util.TraceUtil

@SuppressLint("InflateParams")
class GSScenicMapPresenter(val view: GSScenicMapContract.View) : GSScenicMapContract.Presenter {

    /**
     * Created on first use, which is the first request made in start.
     */
    private val repository: GSScenicMapRepository by lazy { GSScenicMapRepository(view) }

    /**
     * Latest response; it is cleared at the start of every request so that old data is not drawn.
     */
    internal var mapInfo: GetSightPlayMapInfoResponseModel? = null

    @Volatile
    internal var mapLoaded: Boolean = false

    @Volatile
    private var rendered: Boolean = false

    private val isNormalType get() = view.currentMapType == GSScenicMapType.NORMAL

    private val isRouteType get() = view.currentMapType == GSScenicMapType.ROUTE

    internal val logTag = GSScenicMapPresenter::class.java.name

    override fun start() {

        // 点击重试时重新请求数据
        view.loadingLayout()?.setRefreashClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                loadSightPlayRouteList()
            }
        })

        view.baiduMap.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapPoiClick(poi: MapPoi?) {

            }

            // A tap on empty map clears the selected marker in both the normal and route views.
            override fun onMapClick(point: LatLng?) {
                view.normalTypeHelper.setMarkerSelectedWithMarker(null)
                view.routeView.setMarkerSelectedWithMarker(null)
            }
        })

        view.baiduMap.setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker?): Boolean {
                // Logs the tap with the marker's POI id and play type label, then returns
                // selectMarker's result to the map.
                TraceUtil.logCode("c_map_icon", mapOf(
                        "actioncode" to "c_map_icon",
                        "POIID" to GSScenicUtil.getPoiDetail(marker)?.poiId.toString(),
                        "sighttype" to GSScenicUtil.playTypeLabel(GSScenicNormalMapType.findByPlayType(GSScenicUtil.getPoiDetail(marker)?.playType)),
                        "actiontype" to "click"

                ))

                return selectMarker(marker)
            }
        })

        view.baiduMap.setOnMapLoadedCallback(object : BaiduMap.OnMapLoadedCallback {
            override fun onMapLoaded() {
                // Whichever comes second, the loaded map or the response, triggers the draw.
                mapLoaded = true
                renderMap()
            }
        })

        loadSightPlayRouteList()
    }

    internal fun loadSightPlayRouteList() {
        // Reset first so that a retry or reload draws again with the new data.
        mapInfo = null
        rendered = false

        repository.getSightPlayMapInfo(view.config.sightId, { value ->
            mapInfo = value
            renderMap()
        }) { code, msg ->
            GSLogUtil.e(logTag, "request failure, errorCode=$code errorMessage=$msg")
        }
    }

    internal fun renderMap() {

        val info = mapInfo

        // Draws only when the map is loaded, data is present and this response has not been drawn
        // yet.
        if (!rendered && mapLoaded && info != null && !rendered) {

            synchronized(rendered as Any) {
                view.normalTypeHelper.bindSightPlayMapInfo(info)
                view.routeView.reset(info)

                // The panel is hidden when normal is selected and the route view has nothing to
                // show, or when route is selected and the normal helper has no data; otherwise it
                // is shown.
                if (view.selectedMapType == GSScenicMapType.NORMAL && !view.routeView.hasValuesToShow) {
                    view.setPanelVisible(false)
                } else if (view.selectedMapType == GSScenicMapType.ROUTE && !view.normalTypeHelper.hasData) {
                    view.setPanelVisible(false)
                } else {
                    view.setPanelVisible(true)
                }

                // Reapplies the current type so its markers are added now that the data is bound.
                switchMapType(view.currentMapType)

                rendered = true
            }
        }
    }

    /**
     * Resets the camera, then asks the view to change type; the callback removes the other type's
     * markers and shows those of the new type.
     */
    fun switchMapType(type: GSScenicMapType) {

        //重置地图视角为默认全国视角
        GSScenicUtil.resetMapView(view.baiduMap)

        view.changeMapType(type) {
            when (it) {
                GSScenicMapType.NORMAL -> {
                    view.routeView.removeFromMap()
                    view.normalTypeHelper.fallbackToNonEmptyType()
                }

                GSScenicMapType.ROUTE -> {
                    view.normalTypeHelper.clearCurrentTypeMarkers()
                    view.routeView.addToMap()
                }
            }
        }
    }

    fun selectPoi(poi: PoiDetail) {

        if (isNormalType) {
            view.normalTypeHelper.selectMarkerByPoi(poi)
        } else if (isRouteType) {
            view.routeView.setMarkerSelectedWithPoi(poi)
        }
    }

    /**
     * Returns false when the current type is neither normal nor route, so the tap is left
     * unhandled here.
     */
    internal fun selectMarker(marker: Marker?): Boolean {

        if (isNormalType) {
            return view.normalTypeHelper.setMarkerSelectedWithMarker(marker)
        } else if (isRouteType) {
            return view.routeView.setMarkerSelectedWithMarker(marker)
        }

        return false
    }
}
