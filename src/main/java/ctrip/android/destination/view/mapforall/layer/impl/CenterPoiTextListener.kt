/*
 * Adds a text label with the center poi's name once the map reports its properties, skipping when
 * the zoom is below the layer's density threshold or the layer already flags the label as added;
 * otherwise it places a words marker at the detail's coordinate and records it on the layer.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.view.mapforall.util.buildWordsMarkerBean
import ctrip.android.map.OnMapPropertiesGetListener
import ctrip.android.map.model.CMapProperty

internal class CenterPoiTextListener(
    private val detail: AllMapPoiDetail,
    private val layer: GSMapLayerNearBy
) : OnMapPropertiesGetListener {
    override fun onMapPropertiesGet(property: CMapProperty) {
        //缩放级别达到限制时 添加中心点名称文字地图标记
        GSLogUtil.w(
            layer.tag,
            "addCenterPoiTextToMap zoomLevel=${property.zoomLevel}, zoomLevelAddCenterTextLimit=${layer.density}"
        )
        if (property.zoomLevel < layer.density) {
            return
        }
        // An earlier callback of a second request may have added the label already.
        if (layer.isAddedCenterPoiTextToMap) {
            return
        }
        //名称超过10个字符时截断
        val name = detail.poiName.orEmpty().let {
            // Example: a 12-character name becomes its first 10 characters plus "...", 13 in all;
            // a null name becomes empty.
            if (it.length > 10) "${it.subSequence(0, 10)}..." else it
        }
        val words = buildWordsMarkerBean(
            mapText = name,
            mCoordinate = detail.mapMarkerCoordinate(),
        )
        layer.centerMarker = layer.addMarkersSync(listOf(words))?.firstOrNull()
        // The flag is set even when no marker came back, so later callbacks return early and never
        // retry.
        layer.isAddedCenterPoiTextToMap = true
        GSLogUtil.w(
            layer.tag,
            "addCenterPoiTextToMap centerPoiTextMarker=null?${layer.centerMarker == null}, centerPoi=${layer.centerPoi}"
        )
    }
}
