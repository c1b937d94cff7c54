/*
 * Describes a zone whose identity is its zoneId alone: equality and hashing ignore every other
 * field, while printing shows them all.
 */
package ctrip.android.destination.repository.remote.models.http

data class AllMapZoneInfo(
    var zoneId: Long? = null,
    var zoneName: String? = null,
    var imageUrl: String? = null,
    var rankNo: String? = null,
    var shortFeature: String? = null,
    var attributes: List<AllMapAttribute>? = null,
    var mapZone: AllMapZone? = null
)
{
    fun toFakePoiDetail(): AllMapPoiDetail {
        // Wraps this zone as the zoneArea of an AllMapPoiDetail, so a zone can be passed where a
        // point detail is expected.
        return AllMapPoiDetail(zoneArea = this)
    }
    // Zones are identified by zoneId alone, so the hash must only use zoneId as well
    override fun hashCode(): Int {
        return zoneId?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so subclasses never equal this type; two zones with null
        // zoneId are equal.
        if (javaClass != other?.javaClass) return false
        other as AllMapZoneInfo

        return zoneId == other.zoneId
    }

    override fun toString(): String {
        return "AllMapZoneInfo(zoneId=$zoneId, zoneName=$zoneName, imageUrl=$imageUrl, rankNo=$rankNo, shortFeature=$shortFeature, attributes=$attributes, mapZone=$mapZone)"
    }


}
