/*
 * Click action for one nearby marker: it moves the selection bubble, syncs the nearby layer behind
 * the single layer when there is one, then calls goTo with a "nearby" request for the clicked
 * point.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailRequestModel

/**
 * 周边点位的点击动作：切换选中气泡、同步周边图层，并跳转到被点的点位。
 */
internal class GSMapLayerSingleV2AddNearByMarkersInlinedForEachLambda1(
    private val poiDetail: AllMapPoiDetail,
    private val layer: GSMapLayerSingleV2,
    private val poiList: List<*>
) : Function0<Unit> {
    override fun invoke() {
        // Clicking the point the layer already shows, including when both ids are null, does
        // nothing.
        if (poiDetail.poiId != layer.poiDetail?.poiId) {
            val mapMarker = poiDetail.mapMarker
            // 判断是否显示气泡弹框，如果显示则关闭
            if (mapMarker != null && mapMarker.isBubbleShowing) {
                // An open bubble is hidden first and reopened by showBubbleV2 below, after the
                // nearby layer has been updated.
                poiDetail.mapMarker?.hideBubbleV2()
            }
            val preLayer = layer.preLayer
            // Only a GSMapLayerNearBy previous layer is synced, and any other or null layer skips
            // straight to the bubble and goTo.
            if (preLayer != null && preLayer is GSMapLayerNearBy) {
                layer.mapView2.mapView.clearRouter()
                preLayer.updateSingleLayerData(layer.singleLayerData)
                preLayer.selectPoi(preLayer.selectedIndex, poiDetail)
                preLayer.setFocusedPoiOnCenter(poiDetail, false)
            }
            // 展示点击的点位气泡弹框
            (if (poiDetail.mapMarker != null) poiDetail.mapMarker else null)?.showBubbleV2(true)
            // 忽略移动地图事件
            layer.isIgnoreMoveRequest = true
            // 跳转到指定点位
            GSMapLayerSingle.goTo(
                layer.mapView2, AllMapPoiDetailRequestModel(
                    "nearby",
                    poiDetail.districtId,
                    0,
                    poiDetail.poiId,
                    null,
                    null,
                    poiDetail.coordinate,
                    poiDetail.poiType
                ),
                null,
                null,
                false,
                layer.nearCenterPoi,
                true
            )
        }
    }
}
