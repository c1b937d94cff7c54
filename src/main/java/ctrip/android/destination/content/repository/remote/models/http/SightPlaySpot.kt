/*
 * Groups the points of interest under one play type, and equality and hashing use both fields.
 */
package ctrip.android.destination.content.repository.remote.models.http

/**
 * 玩法详情的单玩法信息
 */
data class SightPlaySpot(
    /** 玩法id */
    var playType: Int? = null,
    /** 景点列表 */
    var sightPlaySpotItemList: List<PoiDetail>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SightPlaySpot) return false

        if (playType != other.playType) return false
        // Item lists are compared element by element through PoiDetail.equals, which looks only at
        // ids and name.
        if (sightPlaySpotItemList != other.sightPlaySpotItemList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = playType.hashCode()
        result = 31 * result + (sightPlaySpotItemList?.hashCode() ?: 0)
        return result
    }

}
