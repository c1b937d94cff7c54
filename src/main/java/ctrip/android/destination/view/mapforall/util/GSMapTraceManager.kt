/*
 * Tracks one active trace context for the global map and attaches it to analytics events.
 * startTrace replaces the context and clearTraceInfo drops it. logTraceEvent builds base
 * parameters from the context, then adds the action name, action type and caller extras. Click
 * events are sent through logCode and browse events through logTrace. Without an active context,
 * the base parameters are empty, and the event still carries only the action fields and extras.
 */
package ctrip.android.destination.view.mapforall.util

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.view.mapforall.layer.GSMapLayerManager
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.location.CTLocationUtil

/**
 * 全局地图的跟踪管理
 */
class GSMapTraceManager(
    private val layerManager: GSMapLayerManager
) {
    private var traceInfo: TraceInfo? = null


    class TraceInfo(private val model: String) {
        var source: String? = null
        var districtId: Long? = 0L
        var locationGlobalId: Long? = 0L
    }

    /**
     * 开始新的Trace跟踪
     */
    fun startTrace(model: String, source: String?, districtId: Long?, locationGlobalId: Long?) {
        traceInfo = TraceInfo(model).also {
            it.source = source
            // A null districtId stays null here; buildTraceParams sends it as 0.
            it.districtId = districtId
            it.locationGlobalId = locationGlobalId
        }
    }

    /**
     * 构建基础参数Map
     */
    private fun buildTraceParams(): HashMap<String, Any?> = HashMap<String, Any?>().apply {
        traceInfo?.let { info ->
            put("source", info.source ?: "")
            // The "districtid" parameter is filled from districtId.
            put("districtid", info.districtId ?: 0L)
            // The value comes from the last known city's destinationID and falls back to 0 when
            // there is no city or the ID is not numeric.
            put("locationGlobalID", CTLocationUtil.getLastCity()?.destinationID?.toLongOrNull() ?: 0L)
            // maptype is added only when a top layer exists, using the layer type's enum name.
            layerManager.getTopLayer()?.let { layer ->
                put("maptype", layer.getLayerType().name)
            }
        }
    }

    /**
     * 记录埋点事件
     * @param traceId 事件ID
     * @param isActionClick 是否为点击事件，否则为浏览事件
     * @param extraMap 额外的参数
     */
    fun logTraceEvent(
        traceId: String,
        isActionClick: Boolean = true,
        extraMap: HashMap<String, Any?>? = null
    ) {
        // Extras are added last, so a key in extraMap overrides the same base or action field.
        val params = buildTraceParams().apply {
            put("actionname", traceId)
            put("actiontype", if (isActionClick) "click" else "browse")
            extraMap?.let { putAll(it) }
        }

        if (isActionClick) {
            TraceUtil.logCode(traceId, params)
        } else {
            TraceUtil.logTrace(traceId, params)
        }
        GSLogUtil.d("[allmap]","埋点: traceId=$traceId, isActionClick=$isActionClick, extraMap=$extraMap")
    }

    /**
     * 清除跟踪信息
     */
    fun clearTraceInfo() {
        traceInfo = null
    }
}
