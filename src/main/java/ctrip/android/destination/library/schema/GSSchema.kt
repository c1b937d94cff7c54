/*
 * Maps named deep-link targets to handlers and opens URLs. Each entry holds a format template and
 * an in-app handler. onSchemaCalled picks the entry whose name equals the last path segment of an
 * incoming URL and runs its handler with the query parameters. goTo fills the entry's template
 * with arguments and passes the result to goToBySchema, which first defers to IntentHandlerUtil,
 * then checks the context and URL, then opens an H5 container. requestGetOneStreetEntry builds a
 * location-based request and reports the outcome through a bus callback.
 */
package ctrip.android.destination.library.schema

import android.app.Activity
import android.content.Context

import ctrip.android.bus.BusObject
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSValueUtil
import ctrip.android.destination.library.utils.communication.GSCallback
import ctrip.android.destination.library.utils.location.latlng.LatLng
import ctrip.android.destination.repository.remote.GSApiManager
import ctrip.android.destination.repository.remote.models.CoordinateInfoModel
import ctrip.android.destination.repository.remote.models.CtripOneStreetEntryRequest
import ctrip.android.destination.repository.remote.models.CtripOneStreetEntryResponse
import ctrip.android.destination.view.mapforscenicroute.GSScenicMapActivity
import ctrip.android.location.CTCoordinate2D
import ctrip.android.location.CTLocationUtil
import ctrip.android.view.h5.CtripH5Manager
import ctrip.business.schema.IntentHandlerUtil

import java.util.Locale

import org.json.JSONException

/**
 * Handler run for an incoming deep link; it gets the possibly null activity and the query
 * parameters, already parsed.
 */
private typealias InternalGoTo = (activity: Activity?, data: Map<String, String>) -> Unit

/**
 * schema 统一管理类
 * conventions:
 * description:此处记录此 schema 具体代表的场景(方便统一管理跳转sechem)
 *
 * schema:生产环境中使用磁力链接跳转
 */
enum class GSSchema(val description: String, val schema: String, private val internalGoTo: InternalGoTo) {

    /**
     * 大地图 dest_scenicroute
     * native h5 模式切换
     */
    toRouteMap("",
            "ctrip://wireless/destination/toRouteMap?sightId=%d&mapType=%d",
            { activity, data ->
                GSScenicMapActivity.start(activity, data)
            }),

    /**
     * Ignores the activity and passes the two parameters as geoId and geoType with no listener, so
     * the response is not delivered anywhere.
     */
    test("",
            "ctrip://wireless/destination/test?param1=%d&param2=%d",
            { _, data ->
                try {
                    // A missing parameter defaults to 2, e.g. "?param1=5" gives param1 5 and
                    // param2 2.
                    val param1 = data["param1"]?.toInt() ?: 2

                    val param2 = data["param2"]?.toInt() ?: 2
                    requestGetOneStreetEntry(param1, param2, null)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            });

    /**
     * Formats this entry's template with args in order, e.g. toRouteMap.goTo(ctx, 12, 1) gives
     * ...sightId=12&mapType=1; too few arguments or a wrong type throws inside the format call,
     * which goToBySchema catches and logs.
     */
    fun goTo(context: Context?, vararg args: Any?) {
        goToBySchema(context, schema, *args)
    }

    companion object {
        const val TAG = ""
        /**
         * 端外跳转使用
         */
        @JvmStatic
        fun onSchemaCalled(activity: Activity?, originUrl: String?, params: Map<String, String>) {
            GSLogUtil.d(TAG, "onSchemaCalled:originUrl=$originUrl")
            // A null URL or one with no matching entry gives null, and then no handler runs.
            val schema = findSchema(originUrl)
            // The handler runs at once on the caller's thread.
            schema?.internalGoTo?.invoke(activity, params)
        }


        /**
         * 从 url 中取出 schema 名称并查找对应的 schema
         */
        private fun findSchema(schemaUrl: String?): GSSchema? {
            GSLogUtil.d(TAG, "getSchema:schemaUrl=$schemaUrl")
            val name = schemaUrl
                    ?.split('/')
                    ?.lastOrNull()
                    ?.split('?')
                    ?.firstOrNull()

            return if (!name.isNullOrBlank()) {
                // The match is on the enum constant name and is case-sensitive; valueOf resolves
                // the same name that has just matched, so it returns that constant.
                values().firstOrNull { it.name == name }?.run {
                    try {
                        GSSchema.valueOf(name)
                    } catch (e: Exception) {
                        GSLogUtil.e(TAG, "信息中心暂不支持该 schema !!!", e)
                        null
                    }
                }
            } else {
                null
            }
        }


        /**
         * 直接跳转
         */
        @JvmStatic
        fun goToBySchema(context: Context?, schemaUrlWithoutFormat: String?, vararg args: Any?) {
            // A null or blank template is dropped without logging.
            if (schemaUrlWithoutFormat.isNullOrBlank()) {
                return
            }
            try {
                // Formats with the device's default locale, then hands the finished URL to the
                // two-argument overload.
                var schemaUrl = String.format(Locale.getDefault(), schemaUrlWithoutFormat, *args)
                GSLogUtil.e(TAG, "goTo:schemaUrl=$schemaUrl")
                goToBySchema(context, schemaUrl)
            } catch (e: Exception) {
                // A format failure is logged only when debug logging is on; otherwise the jump is
                // dropped silently.
                if (GSLogUtil.getDebug()) {
                    GSLogUtil.e(TAG, "goTo:schemaUrl format failure, schemaUrlWithoutFormat=$schemaUrlWithoutFormat, args=$args", e)
                }
            }
        }

        /**
         * 按照 schema 跳转
         */
        @JvmStatic
        fun goToBySchema(context: Context?, schemaUrlWithFormat: String?) {
            // IntentHandlerUtil is checked first, before the context and blank checks; when
            // isJumpByUrl returns true, the jump counts as handled and nothing else runs.
            if (IntentHandlerUtil.isJumpByUrl(schemaUrlWithFormat)) {
                GSLogUtil.d(TAG, "goToBySchema:IntentHandlerUtil intercept")
                return
            }
            if (!GSValueUtil.isValid(context) || schemaUrlWithFormat.isNullOrBlank()) {
                GSLogUtil.e(TAG, "goToBySchema:context is invalid or schemaUrlWithFormat=$schemaUrlWithFormat is blank")
                return
            }
            // Every other URL, including the relative RN paths built in GSSchemaManager, goes to
            // the H5 container with fixed remaining arguments.
            CtripH5Manager.goToH5AdvContainer(context, schemaUrlWithFormat, "", null, false)
        }


        /**
         * @param geoId 	CommonData	当前城市信息	geoId字段
         * @param geoType 	CommonData	当前城市信息	geoType
         * @param listener 结果回调
         */
        fun requestGetOneStreetEntry(geoId: Int, geoType: Int, listener: BusObject.AsyncCallResultListener?) {
            //地图坐标系
            //最近一次定位的坐标,找不到时为 null
            var cTCoordinate2D = CTLocationUtil.getLastCoordinate()
            // 校验
            if (cTCoordinate2D == null
                    || !LatLng.isValid(cTCoordinate2D.longitude, cTCoordinate2D.latitude)) {

                //最近坐标无效时使用缓存的坐标
                cTCoordinate2D = CTLocationUtil.getCachedCoordinate()
                // Fallback order: last coordinate, then cached coordinate, then (-180, -180),
                // whose latitude lies outside ±90, so the request always carries a coordinate,
                // even one that cannot be a real position.
                if (cTCoordinate2D == null
                        || !LatLng.isValid(cTCoordinate2D.longitude, cTCoordinate2D.latitude)) {
                    //缓存坐标也无效时使用无效坐标占位
                    cTCoordinate2D = CTCoordinate2D(-180.0, -180.0)
                }
            }

            // The request carries geoId, geoType and the chosen coordinate.
            val req = CtripOneStreetEntryRequest.RequestData().also { data ->

                data.geoId = geoId
                data.geoType = geoType
                data.coordinate = CoordinateInfoModel().also { info ->
                    info.latitude = cTCoordinate2D.latitude
                    info.longitude = cTCoordinate2D.longitude
                    // The coordinate type name is upper-cased with the default locale.
                    info.coordinateType = cTCoordinate2D.coordinateType.getName().uppercase(Locale.getDefault())
                }
            }

            // With a null listener, both success and failure results are dropped.
            GSApiManager.requestOneStreetEntry(req, object : GSCallback<CtripOneStreetEntryResponse> {
                override fun onSuccess(oneStreetEntryResponse: CtripOneStreetEntryResponse?) {
                    // A null response, a non-zero result or a missing streetEntry reports
                    // LocationFailure with "{}", the same as a transport failure; only result 0
                    // with a streetEntry reports LocationSuccess with that entry's JSON.
                    if (oneStreetEntryResponse == null || oneStreetEntryResponse.result != 0 || oneStreetEntryResponse.streetEntry == null) {
                        listener?.asyncCallResult("LocationFailure","{}")
                        return
                    }
                    listener?.asyncCallResult("LocationSuccess",oneStreetEntryResponse.streetEntry.toJsonObject())
                }

                // errorCode and errorMessage are not passed on to the listener.
                override fun onFailure(errorCode: Int?, errorMessage: String?) {
                    listener?.asyncCallResult("LocationFailure","{}")
                }
            })
        }
    }
}
