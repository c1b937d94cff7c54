/*
 * Wraps the location and map services used by the destination map screens: getting the user's
 * coordinate, checking location permission, opening the external navigation chooser, choosing a
 * display coordinate for a POI and measuring distance on a Baidu map. startLocating is the single
 * entry into CTLocationManager. startNavigationV2 and getFastestUserLocation first try
 * getLastKnownLatLng and locate only when it gives nothing usable. Every locating callback falls
 * back to getCurrentLatLngOrDefault when no fresh fix arrives. The loading dialog is shown and
 * removed through the shared tag "location_info_dialog", and the object keeps no mutable state.
 */
package ctrip.android.destination.view.gsmap.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build

import androidx.fragment.app.FragmentActivity

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController
import ctrip.android.destination.library.base.isValid
import ctrip.android.destination.library.base.toCtripMapLatLng
import ctrip.android.destination.library.base.toGCJ02Coordinate
import ctrip.android.destination.library.base.toWGS84Coordinate
import ctrip.android.destination.library.utils.GSDialogManager
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSNavigationUtil
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPoiSearchForMapItemModel
import ctrip.android.location.CTCoordinate2D
import ctrip.android.location.CTCoordinateType
import ctrip.android.location.CTCtripCity
import ctrip.android.location.CTGeoAddress
import ctrip.android.location.CTLocation
import ctrip.android.location.CTLocationListener
import ctrip.android.location.CTLocationManager
import ctrip.android.location.CTLocationUtil
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripUnitedMapView
import ctrip.android.map.baidu.CBaiduMapView
import ctrip.base.component.CtripBaseApplication
import ctrip.base.ui.dialog.location.ILocationPermissionHandler
import ctrip.base.ui.dialog.location.LocationPermissionHandlerImpl
import ctrip.geo.convert.GeoType

object GSMapUtil {

    /**
     * Returned by getCurrentLatLngOrDefault when there is neither a last nor a cached coordinate;
     * a latitude of -180 lies outside the -90..90 range, so it cannot match a real position.
     */
    private val fallbackLatLng = CtripMapLatLng(GeoType.UNKNOWN, -180.0, -180.0)

    /**
     * 定位当前位置
     * 
     * @param activity Activity
     * @param showLoading 是否显示 loading，默认false
     * @param callback 定位结束后的回调，成功时为定位结果CtripMapLatLng，失败时为上一次已知位置或默认值，默认null
     * @param timeout 超时时间，默认15
     * @param useCache 是否使用缓存，默认true
     * @param needAddress 默认false
     */
    @JvmStatic
    @JvmOverloads
    fun startLocating(
        activity: FragmentActivity,
        showLoading: Boolean = false,
        callback: ((CtripMapLatLng) -> Unit)? = null,
        timeout: Int = 15,
        useCache: Boolean = true, 
        needAddress: Boolean = false 
    ) {
        // Removes the loading dialog only if one was shown and the activity is still alive, then
        // reports the fix; a null coordinate still yields the last known position or
        // fallbackLatLng, so callback always receives a CtripMapLatLng.
        val handleSuccessCallback: (CTCoordinate2D?) -> Unit = { coordinate ->
            if (!activity.isFinishing && showLoading) {
                CtripFragmentExchangeController.removeFragment(activity.supportFragmentManager, "location_info_dialog")
            }
            callback?.invoke(coordinate?.toCtripMapLatLng() ?: getCurrentLatLngOrDefault())
        }
        // The failure path mirrors the success path: the same removal by tag, then the last known
        // position or fallbackLatLng.
        val handleFailureCallback = {
            if (!activity.isFinishing && showLoading) {
                CtripFragmentExchangeController.removeFragment(activity.supportFragmentManager, "location_info_dialog")
            }
            // 失败时也要调用 callback，传递已知坐标或 fallback
            callback?.invoke(getCurrentLatLngOrDefault()) 
        }

        // The dialog is shown before locating starts, and its tag must match the one removed in
        // both handlers, or it stays on screen.
        if (!activity.isFinishing && showLoading) {
            GSDialogManager.showLoadingDialogFragment(
                activity,
                "定位中...",
                tag = "location_info_dialog"
            )
        }

        // Locating runs on the application context under the key "GS_DEST"; timeout and useCache
        // are passed through unchanged, and needAddress goes as the last argument.
        CTLocationManager.getInstance(CtripBaseApplication.getInstance()).startLocating("GS_DEST", timeout, useCache, object :
            CTLocationListener() {
            override fun onCoordinateSuccess(coordinate: CTCoordinate2D?) {
                handleSuccessCallback(coordinate)
            }

            // Address and city results are ignored, so callback fires only through
            // onCoordinateSuccess or onLocationFail.
            override fun onGeoAddressSuccess(addressLocation: CTGeoAddress?) {
            }

            override fun onLocationCtripCity(ctripCity: CTCtripCity?) {
            }

            override fun onLocationFail(failedType: CTLocation.CTLocationFailType?) {
                handleFailureCallback()
            }
        }, needAddress)
    }

    /**
     * 检查是否已授予位置权限
     *
     * @param activity Activity
     * @return API < 23 时恒为true；否则true表示已授予权限且定位服务可用，false表示未授予权限或定位服务不可用
     */
    @JvmStatic
    fun hasLocationPermission(activity: Activity): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Either fine or coarse permission is enough: false is returned only when both are
            // denied, and the location service is checked only after one of them is granted.
            if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
            // 权限通过后再检查定位服务
            CTLocationUtil.isLocationServiceAvailable()
        } else {
            true
        }
    }

    private fun showNavigationDialog(
        activity: FragmentActivity,
        lng: CtripMapLatLng,
        toGCJ02CTCoordinate2D: CTCoordinate2D,
        toWGS84CTCoordinate2D: CTCoordinate2D,
        startName: String,
        endName: String
    ) {
        // The start point is sent in both GCJ-02 and WGS-84 so that each map app can get the
        // system it expects; a null conversion passes null latitude and longitude.
        val gcj02Coordinate = lng.toGCJ02Coordinate()
        val wgs84Coordinate = lng.toWGS84Coordinate()
        GSNavigationUtil.popDialogByToCoordinateType(activity,
            startName,
            gcj02Coordinate?.latitude,
            gcj02Coordinate?.longitude,
            wgs84Coordinate?.latitude,
            wgs84Coordinate?.longitude,
            endName,
            toGCJ02CTCoordinate2D.latitude,
            toGCJ02CTCoordinate2D.longitude,
            toWGS84CTCoordinate2D.latitude,
            toWGS84CTCoordinate2D.longitude,
            MapSelectedToastCallback(activity)
        )
    }

    /**
     * 启动导航。
     *
     * @param activity 用于启动导航的 [FragmentActivity] 实例。
     * @param lng 可选参数，起点坐标（[CtripMapLatLng] 类型）。如果为空或无效，则尝试获取用户当前位置。
     * @param toGCJ02CTCoordinate2D 终点坐标（GCJ-02 坐标系）。
     * @param toWGS84CTCoordinate2D 终点坐标（WGS84 坐标系）。
     * @param startName 起点名称，默认为 "起点"。
     * @param endName 终点名称，默认为 "终点"。
     */
    @JvmStatic
    @JvmOverloads
    fun startNavigationV2(
        activity: FragmentActivity,
        lng: CtripMapLatLng? = null,
        toGCJ02CTCoordinate2D: CTCoordinate2D,
        toWGS84CTCoordinate2D: CTCoordinate2D,
        startName: String = "起点",
        endName: String = "终点"
    ) {
        // The start point is chosen in three steps: the caller's coordinate if it is valid, else
        // the last known or cached one, else a fresh fix behind a loading dialog. If that fix
        // fails, the dialog still opens, with the last known position or fallbackLatLng as the
        // start.
        if (lng != null && lng.isValid()) {
              showNavigationDialog(activity, lng, toGCJ02CTCoordinate2D, toWGS84CTCoordinate2D, startName, endName)
        } else {
            val lng1 = getLastKnownLatLng()
            if (lng1 != null && lng1.isValid()) {
                showNavigationDialog(activity, lng1, toGCJ02CTCoordinate2D, toWGS84CTCoordinate2D, startName, endName)
            } else {
                startLocating(activity, showLoading = true, callback = {
                    showNavigationDialog(activity, it, toGCJ02CTCoordinate2D, toWGS84CTCoordinate2D, startName, endName)
                })
            }
        }
    }

    /**
     * 尝试获取最近一次定位或缓存的坐标
     */
    @JvmStatic
    fun getLastKnownLatLng(): CtripMapLatLng? {
        // The last located coordinate takes precedence, and the cached one is read only when it is
        // null; null is returned when both are missing.
        val coordinateGcj = CTLocationUtil.getLastCoordinate() ?: CTLocationUtil.getCachedCoordinate()
        return coordinateGcj?.toCtripMapLatLng()
    }

    @JvmStatic
    fun getCurrentLatLngOrDefault(): CtripMapLatLng {
        return getLastKnownLatLng() ?: fallbackLatLng
    }

    /**
     * 获取用户位置：不要求提示权限时优先使用已知坐标，否则检查权限后定位
     */
    @JvmStatic
    fun getFastestUserLocation(
        activity: FragmentActivity, 
        promptPermission: Boolean,
        fallbackOnFail: Boolean = false,
        callback: (CtripMapLatLng) -> Unit
    ) {
        // The quick path is used only when no prompt is wanted, and it returns a valid known
        // coordinate at once without locating; with promptPermission true, a fresh fix is always
        // attempted.
        if (!promptPermission) {
            val lastKnown = getLastKnownLatLng()
            if (lastKnown != null && lastKnown.isValid()) {
                callback(lastKnown)
                return
            }
        }

        // All three locate calls use a 5-second timeout, no loading dialog and the cache.
        if (hasLocationPermission(activity)) {
            startLocating(
                activity = activity,
                showLoading = false,
                callback = { callback.invoke(it) },
                timeout = 5,
                useCache = true
            )
        } else if (promptPermission) {
            LocationPermissionHandlerImpl.getInstance().handleLocationPermission(
                activity, 
                promptPermission,
                object : ILocationPermissionHandler.OnHandleLocationPermissionListener {
                    override fun onPermissionGranted() {
                        startLocating(
                            activity = activity,
                            showLoading = false,
                            callback = { callback.invoke(it) },
                            timeout = 5,
                            useCache = true
                        )
                    }

                    // Without fallbackOnFail, a cancel or a handled denial never invokes callback,
                    // so callers must not wait on it.
                    override fun onCanceled() {
                        if (fallbackOnFail) callback.invoke(getCurrentLatLngOrDefault())
                    }

                    override fun onHandled() {
                        if (fallbackOnFail) callback.invoke(getCurrentLatLngOrDefault())
                    }
                }
            )
        } else {
            // Without permission and without a prompt, locating still starts; on failure,
            // startLocating's failure path hands back the last known position or fallbackLatLng.
            startLocating(
                activity = activity,
                showLoading = false,
                callback = { callback.invoke(it) },
                timeout = 5,
                useCache = true
            )
        }
    }

    /**
     * 根据 [DistrictPoiSearchForMapItemModel] 返回适合展示到地图的 [CtripMapLatLng]。
     *
     * 逻辑：
     * 1. 判定 POI 是否在中国（`isInChina`）。
     * 2. 判定其经纬度是否在台湾（使用 `CTLocationUtil.isTaiwanLocation`）。
     * 3. 如果在中国且不在台湾，使用 GCJ-02 坐标系，否则使用 WGS-84 坐标系（Google 坐标）。
     *
     * @param model [DistrictPoiSearchForMapItemModel]
     * @return 返回适配后的 [CtripMapLatLng]
     */
    @JvmStatic
    fun fromDistrictPoiModel(model: DistrictPoiSearchForMapItemModel): CtripMapLatLng {
        val latLng = CtripMapLatLng()
        // Missing or unparsable coordinate strings become 0.0 instead of throwing.
        val gcj02Lat = model.latitude?.toDoubleOrNull() ?: 0.0
        val gcj02Lng = model.longitude?.toDoubleOrNull() ?: 0.0
        // CTCoordinate2D takes longitude first, then latitude.
        val gcj02CTCoordinate2D = CTCoordinate2D(gcj02Lng, gcj02Lat).apply {
            setCoordinateType(CTCoordinateType.GCJ02)
        }
        val wgs84Lat = model.googleLat?.toDoubleOrNull() ?: 0.0
        val wgs84Lng = model.googleLon?.toDoubleOrNull() ?: 0.0
        val wgs84CTCoordinate2D = CTCoordinate2D(wgs84Lng, wgs84Lat).apply {
            setCoordinateType(CTCoordinateType.WGS84)
        }

        // 判定是否在中国且不在台湾
        val gcj02InTaiwan =
            model.isInChina && CTLocationUtil.isTaiwanLocation(if (model.isInChina) gcj02CTCoordinate2D else wgs84CTCoordinate2D)
        // The Taiwan check runs only for POIs in China and always on the GCJ-02 pair. Example:
        // isInChina true and outside Taiwan gives GCJ-02 from latitude and longitude; isInChina
        // false, or inside Taiwan, gives WGS-84 from googleLat and googleLon.
        val useGcj02 = model.isInChina && !gcj02InTaiwan

        if (useGcj02) {
            // 使用 GCJ-02 坐标系
            latLng.setLatitude(gcj02Lat)
            latLng.setLongitude(gcj02Lng)
            latLng.setCoordinateType(GeoType.GCJ02)
        } else {
            // 使用 WGS-84 坐标系
            latLng.setLatitude(wgs84Lat)
            latLng.setLongitude(wgs84Lng)
            latLng.setCoordinateType(GeoType.WGS84)
        }

        return latLng
    }

    /**
     * 计算地图中心点到屏幕左边缘的距离。
     * 
     * 使用 BaiduMap 的投影 API 将屏幕坐标转换为地理坐标，再计算两者之间的距离；
     * 非百度地图时返回 10.0。
     *
     * @param mapView 地图视图实例
     * @param centerLatLng 地图中心点坐标
     * @return 中心点到左边缘的距离
     */
    @JvmStatic
    fun calculateCenterToLeftDistance(
        mapView: CtripUnitedMapView,
        centerLatLng: CtripMapLatLng
    ): Double {
        // Only a Baidu-backed map view has a projection here; any other map view returns the
        // constant 10.0.
        val baiduMap = (mapView.mapView as? CBaiduMapView)?.baiduMap
        return if (baiduMap != null) {
            // The center goes through convertBD02LatLng before projecting, because the Baidu
            // projection works in Baidu coordinates.
            val centerPoint = baiduMap.projection.toScreenLocation(centerLatLng.convertBD02LatLng())
            // 计算屏幕左边缘位置
            val left = 0
            // The edge point is taken on the center's screen row at x = 0 and projected back to a
            // geographic point.
            val leftBDLatLng = baiduMap.projection.fromScreenLocation(Point(left, centerPoint.y))
            GSLogUtil.d("[zoomLevel]", "centerPoint=$centerPoint, leftBDLatLng=$leftBDLatLng, centerBDLatLng=$centerLatLng")
            // The left point keeps the center's latitude and takes only the edge's longitude, so
            // the measured distance is purely east to west, from the left screen edge to the
            // center.
            val convertLeftBDLatLng = LatLng(centerLatLng.convertBD02LatLng().latitude, leftBDLatLng.longitude)
            DistanceUtil.getDistance(centerLatLng.convertBD02LatLng(), convertLeftBDLatLng)
        } else {
            10.0
        }
    }

}
