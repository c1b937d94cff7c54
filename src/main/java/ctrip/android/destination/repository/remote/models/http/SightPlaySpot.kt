package ctrip.android.destination.repository.remote.models.http

/**
 * 景点玩法-->玩法点
 */
data class SightPlaySpot(
    var playType: Int? = null,
    var sightPlaySpotItemList: List<PoiDetail>? = null
)
