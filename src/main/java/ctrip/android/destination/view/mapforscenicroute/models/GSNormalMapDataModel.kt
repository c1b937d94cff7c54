/*
 * Holds one category of map points: its display name, point list, selected index and normal map
 * type.
 */
package ctrip.android.destination.view.mapforscenicroute.models

import ctrip.android.destination.repository.remote.models.http.PoiDetail

data class GSNormalMapDataModel(
    var typeName: String = "景点",
    var dataList: List<PoiDetail> = ArrayList(),
    var selectedPosition: Int = 0,
    var type: GSScenicNormalMapType = GSScenicNormalMapType.SIGHT
)
