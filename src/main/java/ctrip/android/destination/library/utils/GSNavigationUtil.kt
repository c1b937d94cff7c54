/*
 * Opens a dialog for choosing a navigation app, given route endpoints in several coordinate
 * systems. The deprecated entry points convert BD09 starts with GeoConvert. They take the oversea
 * path when the caller asks for it or when the WGS84 destination tests as Taiwan, then build a
 * business MapNavigationModel in either WGS84/GPS or GCJ02/COMMON form for MapNavigationUtil. The
 * newer popMapNavigationDialog logs the request and passes CtripMapLatLng endpoints to
 * MapNavigationUtilV2 with the shared MapSelectedLogger. popMapNavigationDialogWithLocating
 * fetches the user location first and then calls it. Nothing is kept between calls except the
 * constant tag.
 */
package ctrip.android.destination.library.utils

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.baidu.mapapi.model.LatLng

import ctrip.android.destination.library.base.isValid
import ctrip.android.destination.view.gsmap.utils.GSMapUtil
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.location.CTCoordinate2D
import ctrip.android.location.CTCoordinateType
import ctrip.android.location.CTLocationUtil
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.util.MapNavigationUtilV2
import ctrip.business.map.CtripLatLng
import ctrip.business.map.MapNavigationModel
import ctrip.business.map.MapNavigationUtil
import ctrip.geo.convert.ConvertResult
import ctrip.geo.convert.GeoConvert
import ctrip.geo.convert.GeoType

object GSNavigationUtil {
    /**
     * Log and trace tag shared with MapSelectedLogger, so the request and the chosen map app are
     * recorded under one key.
     */
    const val TAG = "gs-navigation"

    /**
     * 从百度坐标系 -> 高德坐标
     * @param baiduLatLng 百度坐标
     * @return 高德坐标，异常的时候，geoPoint为空
     *
     */
    @JvmStatic
    fun convertBD09ToAmap(baiduLatLng: LatLng): ConvertResult {
        // Latitude goes before longitude here, the reverse of the CTCoordinate2D constructor used
        // in popDialog.
        return GeoConvert.convertByGeoPoint(
            baiduLatLng.latitude,
            baiduLatLng.longitude,
            GeoType.BD09,
            GeoType.GCJ02
        )
    }

    /**
     * 从百度坐标系 -> WGS84坐标
     * @param baiduLatLng 百度坐标
     * @return WGS84坐标，异常的时候，geoPoint为空
     */
    @JvmStatic
    fun convertBD09ToWGS84(baiduLatLng: LatLng): ConvertResult {
        // Same conversion as convertBD09ToAmap but targeting WGS84, the pair used on the oversea
        // and Taiwan path.
        return GeoConvert.convertByGeoPoint(
            baiduLatLng.latitude,
            baiduLatLng.longitude,
            GeoType.BD09,
            GeoType.WGS84
        )
    }

    /**
     * 使用百度跳过来的坐标，弹出导航窗
     * @param fromBD09Coordinate 起点
     */
    @JvmStatic
    @Deprecated("please use GSNavigationUtil.popMapNavigationDialog or GSNavigationUtil.popMapNavigationDialogWithLocating")
    fun popDialogFromBD09Coordinate(
        context: Context,
        isOversea: Boolean, // 是否是海外地区
        fromWhere: String?, // 起点的描述
        fromBD09Coordinate: LatLng,  // 百度起点坐标系
        toWhere: String?,  // 终点的描述
        toGCJ02Lat: Double?,  // 国内路线规划的终点，GCJ02坐标系
        toGCJ02Lon: Double?,
        toWGS84Lat: Double?,  // 国外路线规划的终点，WGS84坐标系
        toWGS84Lon: Double?
    ) {
        // Both conversions run on every call because popDialog decides later which pair it uses; a
        // failed conversion passes null through, which the dialog builders then replace with 0.0.
        val fromGcj02LatLng = convertBD09ToAmap(fromBD09Coordinate)
        val fromWGS84LatLng = convertBD09ToWGS84(fromBD09Coordinate)
        popDialog(
            context,
            isOversea,
            fromWhere,
            fromGcj02LatLng.geoPoint?.latitude,
            fromGcj02LatLng.geoPoint?.longitude,
            fromWGS84LatLng.geoPoint?.latitude,
            fromWGS84LatLng.geoPoint?.longitude,
            toWhere,
            toGCJ02Lat,
            toGCJ02Lon,
            toWGS84Lat,
            toWGS84Lon
        )
    }

    /**
     * 弹出导航窗 - 国内使用GCJ02坐标，海外和台湾使用WGS84坐标
     * @param isOversea 是否是海外地区
     * @param fromWhere 起点的描述
     * @param fromGCJ02Lat 起点的 GCJ02 纬度
     * @param fromGCJ02Lon 起点的 GCJ02 经度
     * @param fromWGS84Lat 国外路线规划的起点WGS84纬度
     * @param fromWGS84Lon 国外路线规划的起点WGS84经度
     * @param toWhere 终点的描述
     * @param toGCJ02Lat 国内路线规划的终点，GCJ02坐标系纬度
     * @param toGCJ02Lon 国内路线规划的终点，GCJ02坐标系经度
     * @param toWGS84Lat 海外路线规划的终点WGS84纬度
     * @param toWGS84Lon 海外路线规划的终点WGS84经度
     * @param callback 用户选择导航app的回调
     */
    @JvmStatic
    @JvmOverloads
    @Deprecated("please use GSNavigationUtil.popMapNavigationDialog or GSNavigationUtil.popMapNavigationDialogWithLocating")
    fun popDialog(
        context: Context,
        isOversea: Boolean, // 是否是海外地区
        fromWhere: String?, // 起点的描述
        fromGCJ02Lat: Double?,
        fromGCJ02Lon: Double?,
        fromWGS84Lat: Double?, // 国外路线规划的起点WGS84纬度
        fromWGS84Lon: Double?, // 国外路线规划的起点WGS84经度
        toWhere: String?,  // 终点的描述
        toGCJ02Lat: Double?,  // 国内路线规划的终点，GCJ02坐标系
        toGCJ02Lon: Double?,
        toWGS84Lat: Double?,  // 国外路线规划的终点，WGS84坐标系
        toWGS84Lon: Double?,
        callback: MapNavigationUtil.OnMapSelectedCallback? = null
    ) {
        // overseaFlag ends true when the caller passes isOversea or when the WGS84 destination
        // lies in Taiwan, so a Taiwan route uses WGS84 even with isOversea false.
        var overseaFlag = false
        if (isOversea) {
            overseaFlag = true
        } else {
            // 判断终点是否在台湾
            val toCoordinate = CTCoordinate2D(toWGS84Lon ?: 0.0, toWGS84Lat ?: 0.0).apply {
                coordinateType = CTCoordinateType.WGS84
            }
            if (CTLocationUtil.isTaiwanLocation(toCoordinate)) {
                overseaFlag = true
            }
        }
        // Only one coordinate set is used: the WGS84 fields for oversea or Taiwan and the GCJ02
        // fields otherwise, so the unused pair may be null.
        if (overseaFlag) {
            // 海外地区
            popDialogOverseaOrTaiwan(
                context, fromWhere, fromWGS84Lat, fromWGS84Lon,
                toWhere, toWGS84Lat, toWGS84Lon, callback
            )
        } else {
            // 国内或港澳地区
            popDialogInlandOrHKMacao(
                context, fromWhere, fromGCJ02Lat, fromGCJ02Lon,
                toWhere, toGCJ02Lat, toGCJ02Lon, callback
            )
        }
    }

    /**
     * 通过检测终点是否在海外，调用 popDialog 弹出导航窗
     * @param context 上下文
     * @param fromWhere 起点的描述
     * @param fromGCJ02Lat 起点的 GCJ02 纬度
     * @param fromGCJ02Lon 起点的 GCJ02 经度
     * @param fromWGS84Lat 国外路线规划的起点WGS84纬度
     * @param fromWGS84Lon 国外路线规划的起点WGS84经度
     * @param toWhere 终点的描述
     * @param toGCJ02Lat 国内路线规划的终点，GCJ02坐标系纬度
     * @param toGCJ02Lon 国内路线规划的终点，GCJ02坐标系经度
     * @param toWGS84Lat 海外路线规划的终点WGS84纬度
     * @param toWGS84Lon 海外路线规划的终点WGS84经度
     * @param callback 用户选择导航app的回调
     */
    @JvmStatic
    @JvmOverloads
    @Deprecated("please use GSNavigationUtil.popMapNavigationDialog or GSNavigationUtil.popMapNavigationDialogWithLocating")
    fun popDialogByToCoordinateType(
        context: Context,
        fromWhere: String?, // 起点的描述
        fromGCJ02Lat: Double?,
        fromGCJ02Lon: Double?,
        fromWGS84Lat: Double?, // 国外路线规划的起点WGS84纬度
        fromWGS84Lon: Double?, // 国外路线规划的起点WGS84经度
        toWhere: String?,  // 终点的描述
        toGCJ02Lat: Double?,  // 国内路线规划的终点，GCJ02坐标系
        toGCJ02Lon: Double?,
        toWGS84Lat: Double?,  // 国外路线规划的终点，WGS84坐标系
        toWGS84Lon: Double?,
        callback: MapNavigationUtil.OnMapSelectedCallback? = null
    ) {
        // 判断终点是否在海外
        val toCoordinate = CTCoordinate2D(toWGS84Lon ?: 0.0, toWGS84Lat ?: 0.0)
        // The WGS84 type is set before isOverseaLocation reads the point. Its result replaces any
        // caller judgement, and popDialog still adds its own Taiwan check.
        toCoordinate.coordinateType = CTCoordinateType.WGS84

        popDialog(
            context,
            CTLocationUtil.isOverseaLocation(toCoordinate),
            fromWhere,
            fromGCJ02Lat,
            fromGCJ02Lon,
            fromWGS84Lat,
            fromWGS84Lon,
            toWhere,
            toGCJ02Lat,
            toGCJ02Lon,
            toWGS84Lat,
            toWGS84Lon,
            callback
        )
    }

    /**
     * 弹出海外地区导航窗
     */
    @JvmStatic
    @JvmOverloads
    fun popDialogOverseaOrTaiwan(
        context: Context,
        fromWhere: String?, // 起点的描述
        fromWGS84Lat: Double?,
        fromWGS84Lon: Double?,
        toWhere: String?,
        toWGS84Lat: Double?, // 海外路线规划的终点
        toWGS84Lon: Double?,
        callback: MapNavigationUtil.OnMapSelectedCallback? = null
    ) {

        // This check only runs when GSLogUtil reports debug mode, and it only shows a toast; the
        // dialog opens either way, with null coordinates turned into 0.0.
        if (GSLogUtil.getDebug()) {
            // 检测起点的经纬度是否有效
            val fromGS = CtripMapLatLng(
                GeoType.WGS84,
                fromWGS84Lat ?: 0.0,
                fromWGS84Lon ?: 0.0
            )
            if (!fromGS.isValid()) {
                GSToastUtil.show("起点经纬度无效")
            }

            // 检测终点的经纬度是否有效
            val toGS = CtripMapLatLng(
                GeoType.WGS84,
                toWGS84Lat ?: 0.0,
                toWGS84Lon ?: 0.0
            )
            if (!toGS.isValid()) {
                GSToastUtil.show("终点经纬度无效")
            }
        }

        // The oversea model tags points as GPS type under OVERSEA_TYPE, matching the WGS84 input,
        // and always requests driving mode.
        val mapNavigationModel = MapNavigationModel(
            fromWGS84Lat ?: 0.0, fromWGS84Lon ?: 0.0,
            fromWhere,
            toWGS84Lat ?: 0.0, toWGS84Lon ?: 0.0,
            toWhere,
            MapNavigationModel.BusinessType.OVERSEA_TYPE,
            CtripLatLng.CTLatLngType.GPS,
            "driving"
        )

        // callback is handed through unchanged and may be null.
        MapNavigationUtil.getInstance(context).popMapNavigationDialogV2(
            mapNavigationModel,
            callback
        )
    }

    /**
     * 弹出国内、港澳导航窗
     */
    @JvmStatic
    @JvmOverloads
    @Deprecated("please use GSNavigationUtil.popMapNavigationDialog or GSNavigationUtil.popMapNavigationDialogWithLocating")
    fun popDialogInlandOrHKMacao(
        context: Context,
        fromWhere: String?, // 起点的描述
        fromGCJ02Lat: Double?, // GCJ构成的国内路线规划的起点
        fromGCJ02Lon: Double?,
        toWhere: String?,
        toGCJ02Lat: Double?, // 国内路线规划的终点
        toGCJ02Lon: Double?,
        callback: MapNavigationUtil.OnMapSelectedCallback? = null
    ) {

        // Same debug-only toast check as the oversea path, with the points typed as GCJ02 here.
        if (GSLogUtil.getDebug()) {
            // 检测起点的经纬度是否有效
            val fromGS = CtripMapLatLng(
                GeoType.GCJ02,
                fromGCJ02Lat ?: 0.0,
                fromGCJ02Lon ?: 0.0
            )
            if (!fromGS.isValid()) {
                GSToastUtil.show("起点经纬度无效")
            }

            // 检测终点的经纬度是否有效
            val toGS = CtripMapLatLng(
                GeoType.GCJ02,
                toGCJ02Lat ?: 0.0,
                toGCJ02Lon ?: 0.0
            )
            if (!toGS.isValid()) {
                GSToastUtil.show("终点经纬度无效")
            }
        }

        // Inland and Hong Kong or Macao points are sent as COMMON type under NORMAL_TYPE, matching
        // the GCJ02 input, again fixed to driving.
        val mapNavigationModel = MapNavigationModel(
            fromGCJ02Lat ?: 0.0, fromGCJ02Lon ?: 0.0,
            fromWhere,
            toGCJ02Lat ?: 0.0, toGCJ02Lon ?: 0.0,
            toWhere,
            MapNavigationModel.BusinessType.NORMAL_TYPE,
            CtripLatLng.CTLatLngType.COMMON,
            "driving"
        )

        MapNavigationUtil.getInstance(context).popMapNavigationDialogV2(
            mapNavigationModel,
            callback
        )
    }

    /**
     * 弹出地图导航窗
     * @param fromLatLng 起点，为空或无效时从用户位置出发
     * @param toLatLng 终点
     * @param navigationType 导航方式，默认 driving 驾车
     */
    @JvmStatic
    fun popMapNavigationDialog(
        context: Context,
        fromLatLng: CtripMapLatLng? = null,
        fromWhere: String? = "起点",
        toLatLng: CtripMapLatLng?,
        toWhere: String? = "终点",
        navigationType: String = "driving"
    ) {
        // A null or invalid start only sets the navigateFromUserLocation flag in the model;
        // fromLatLng itself is still passed along unchanged, even when it is invalid.
        val navigateFromUserLocation = fromLatLng == null || !fromLatLng.isValid()
        // The same message goes to the local log and to TraceUtil. coordinateType is read with
        // safe calls, so a null endpoint logs as null instead of throwing.
        GSLogUtil.d(
            TAG,
            "fromLatLng =$fromLatLng, fromLatLngType=${fromLatLng?.coordinateType?.name}, fromWhere = $fromWhere, " +
                    "toLatLng = $toLatLng, toLatLngType=${toLatLng?.coordinateType?.name}, toWhere = $toWhere, " +
                    "navigationType = $navigationType, navigateFromUserLocation = $navigateFromUserLocation"
        )
        TraceUtil.logTrace(
            TAG,
            "fromLatLng =$fromLatLng, fromLatLngType=${fromLatLng?.coordinateType?.name}, fromWhere = $fromWhere, " +
                    "toLatLng = $toLatLng, toLatLngType=${toLatLng?.coordinateType?.name}, toWhere = $toWhere, " +
                    "navigationType = $navigationType, navigateFromUserLocation = $navigateFromUserLocation"
        )
        val mapNavigationUtil = MapNavigationUtilV2.getInstance(context)
        // This builds the map-model MapNavigationModel, not the business one the deprecated
        // methods use, and the shared MapSelectedLogger records which app the user picks.
        mapNavigationUtil.popMapNavigationDialog(
            ctrip.android.map.model.MapNavigationModel(
                fromLatLng, fromWhere, toLatLng, toWhere, navigationType, navigateFromUserLocation
            ),
            MapSelectedLogger.instance
        )
    }

    /**
     * 弹出地图导航窗，以用户当前位置为起点
     * @param toLatLng 终点
     * @param navigationType 导航方式，默认 driving 驾车
     */
    @JvmStatic
    @JvmOverloads
    fun popMapNavigationDialogWithLocating(
        activity: FragmentActivity,
        fromWhere: String? = "起点",
        toLatLng: CtripMapLatLng?,
        toWhere: String? = "终点",
        navigationType: String = "driving"
    ) {
        // Whatever location the callback delivers becomes fromLatLng. If it is null or invalid,
        // popMapNavigationDialog sets navigateFromUserLocation, so the route still starts from the
        // user.
        GSMapUtil.getFastestUserLocation(activity, true, true) {
            val thread = Thread.currentThread()
            // The thread name is logged because the dialog is opened from inside this callback, on
            // whichever thread delivers it.
            GSLogUtil.w(TAG, "popMapNavigationDialog getFastestUserLocation: current thread name = ${thread.name}, userLocation=$it")

            popMapNavigationDialog(activity, it, fromWhere, toLatLng, toWhere, navigationType)
        }
    }
}
