/*
 * Failure half of the goTo callback pair: it builds the same GSMapLayerSingleV2 as the success
 * callback from the same captured values, so a failed request still ends with a single layer on
 * the map and onComplete handed to addLayer.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailResponseModel
import ctrip.android.destination.view.mapforall.GSAllMapContract

/**
 * goTo 的失败回调：页面仍存活时清理地图覆盖物，并以 success = -1 的空响应加入新的单点图层。
 */
internal class GSMapLayerSingleCompanionGoToClosure2(
    private val view: GSAllMapContract.View,
    private val request: AllMapPoiDetailRequestModel,
    private val firstFlag: Boolean?,
    private val secondFlag: Boolean?,
    private val poiDetail: AllMapPoiDetail?,
    private val flag: Boolean,
    private val onComplete: (() -> Unit)?
) : Function2<Int?, String?,Unit>{
    /**
     * code and msg are not read, so every failure takes the same path.
     */
    override fun invoke(code: Int?, msg: String?) {
        if (!view.activity.isDestroyed && !view.activity.isFinishing) {
            // Clearing comes first so the fallback layer does not sit over the previous overlays.
            view.clearMapOverlays()
            view.layerManager.addLayer(
                GSMapLayerSingleV2(
                    view = view,
                    request = request,
                    poiDetailInit =
                        AllMapPoiDetailResponseModel(-1),
                    isMovePoiToFirst = firstFlag,
                    fromNearDetailMapIcon = secondFlag,
                    poiDetail = poiDetail,
                    isOutSideNearBy = flag
                ),
                onComplete
            )
        }
    }
}
