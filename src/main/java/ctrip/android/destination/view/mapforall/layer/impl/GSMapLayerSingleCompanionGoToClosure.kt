/*
 * Success half of the goTo callback pair: the response, which may be null and is passed on
 * unchanged, becomes the initial data of a new GSMapLayerSingleV2 built from the values captured
 * at construction.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailResponseModel
import ctrip.android.destination.view.mapforall.GSAllMapContract

/**
 * goTo 的成功回调：页面仍存活时清理地图覆盖物，并用返回结果加入新的单点图层。
 */
internal class GSMapLayerSingleCompanionGoToClosure(
    private val view: GSAllMapContract.View,
    private val request: AllMapPoiDetailRequestModel,
    private val firstFlag: Boolean?,
    private val secondFlag: Boolean?,
    private val poiDetail: AllMapPoiDetail?,
    private val flag: Boolean,
    private val onComplete: (() -> Unit)?,
) : Function1<AllMapPoiDetailResponseModel?, Unit>{
    override fun invoke(result: AllMapPoiDetailResponseModel?) {
        // A destroyed or finishing activity skips all work, so no overlay is cleared and no layer
        // is added once the page is gone.
        if (!view.activity.isDestroyed && !view.activity.isFinishing) {
            // Clearing comes before addLayer, so the new layer starts on a map without earlier
            // overlays.
            view.clearMapOverlays()
            view.layerManager.addLayer(
                GSMapLayerSingleV2(
                    view = view,
                    request = request,
                    poiDetailInit = result,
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
