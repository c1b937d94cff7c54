/*
 * Holds one map point of interest: its listing, rating, contact, location and collection fields,
 * plus the map marker placed for it and an added flag. The predicates derive the kind of place
 * from the exact poiType string. mapMarkerCoordinate turns the optional coordinate into a map
 * position. equals and hashCode use one shared identity key, so hash-based sets and maps treat two
 * details with the same key as one entry.
 */
package ctrip.android.destination.repository.remote.models.http

import ctrip.android.map.CMapMarker
import ctrip.android.map.CtripMapLatLng

/**
 * Being a data class still generates copy and componentN, but the explicit equals, hashCode and
 * toString below replace the generated versions, so most fields play no part in identity.
 */
data class AllMapPoiDetail(
    var poiId: Long? = null,
    var districtId: Long? = null,
    var businessId: String? = null,
    var cityId: Int?=null,
    var poiType: String? = null,
    var playType: String? = null,
    var tabType: String? = null,
    var poiTypeName: String? = null,
    var typeName: String? = null,
    var poiName: String? = null,
    var coverImage: String? = null,
    var score: String? = null,
    var poiImageList: List<String>? = null,
    var commentNum: String? = null,
    var comment: AllMapCommentInfo? = null,
    var poiOrder: AllMapPoiOrderInfo? = null,
    var footBarMenuList: List<String>? = null,
    var price: String? = null,
    var bookUrl: String? = null,
    var restaurantSupportBookDesc: String? = null,
    var star: Int? = null,
    var isLicenseStar: Boolean? = null,
    var countryCode: String? = null,
    var rankDesc: String? = null,
    var level: String? = null,
    var lightspot: String? = null,
    var shortLightSpot: String? = null,
    var tags: List<String>? = null,
    var timeDesc: String? = null,
    var openStatus: String? = null,
    var openStatusJumpUrl: String? = null,
    var telephone: String? = null,
    var exNo: String? = null,
    var zone: String? = null,
    var address: String? = null,
    var distance: String? = null,
    var traffic: String? = null,
    var coordinate: AllMapPoiCoordinateInfo? = null,
    var mapIcon: String? = null,
    var jumpUrl: String? = null,
    var collectionInfo: AllMapCollectionInfo? = null,
    var isCenter: Boolean? = null,
    var takeTaxiUrl: String? = null,
    var subTitle: String? = null,
    var feature: String? = null,
    var heat: String? = null,
    var playSpend: String? = null,
    var guideCardUrl: String? = null,
    var guideCardIcon: String? = null,
    var canCollect: Boolean? = null,
    //地图打点
    var mapMarker: CMapMarker? = null,
    var added: Boolean = false,
    var rankNo: String? = null,
    var isAmbitus: Boolean? = null,
    var hasVideos: Boolean? = null,
    var cuisineName: String? = null,
    var orderDesc: String? = null,
    var mapPoint: AllMapPoint? = null,
    var zoneArea: AllMapZoneInfo? = null,
    ) {

    // Kotlin already exposes each isX Boolean property as isX() and setX(). These methods add
    // getIsX/setIsX names that read and write the same backing field.
    fun setIsAmbitus(isAmbitus: Boolean?) {
        this.isAmbitus = isAmbitus
    }

    fun getIsAmbitus(): Boolean? {
        return isAmbitus
    }

    fun setIsCenter(isCenter: Boolean?) {
        this.isCenter = isCenter
    }

    fun getIsCenter(): Boolean? {
        return isCenter
    }

    fun setIsLicenseStar(isLicenseStar: Boolean?) {
        this.isLicenseStar = isLicenseStar
    }

    fun getIsLicenseStar(): Boolean? {
        return isLicenseStar
    }

    // The comparison is exact and case-sensitive, so "shop" or a null poiType makes every type
    // predicate false.
    fun isShop(): Boolean {
        return "SHOP" == this.poiType
    }

    fun isSight(): Boolean {
        return "SIGHT" == this.poiType
    }

    fun isHotel(): Boolean {
        return "HOTEL" == this.poiType
    }

    fun isRestaurant(): Boolean {
        return "RESTAURANT" == this.poiType
    }

    fun isOutLets(): Boolean {
        return "OUTLETS" == this.poiType
    }

    // A missing collectionInfo or a null hasCollected counts as not collected.
    fun isLocalCollected(): Boolean {
        val collection = this.collectionInfo
        return collection?.hasCollected == true
    }

    // A null coordinate, or a null from its conversion, yields a default-constructed
    // CtripMapLatLng rather than null.
    fun mapMarkerCoordinate(): CtripMapLatLng {
       return this.coordinate?.toCtripMapLatLng()?: CtripMapLatLng()
    }

    // The identity key is the same for both sides: if either has a poiId, only poiId is compared.
    // Otherwise, if both have a zoneArea, only the zone ids are compared. Any other detail equals
    // only itself.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other is AllMapPoiDetail && other != null) {
            if(other.poiId != null || poiId != null) {
                // A null poiId on one side never equals a non-null poiId on the other.
                return poiId == other?.poiId
            } else if ( other.zoneArea != null && zoneArea != null) {
                // For example, two details with no poiId whose zones both carry a null zoneId
                // compare equal.
                return  other.zoneArea?.zoneId == zoneArea?.zoneId
            }
        }
        // Reached for non-detail objects and when neither side has a poiId and at least one lacks
        // zoneArea.
        return false
    }

    override fun toString(): String {
        // The zone prints as "null" when zoneArea is absent.
        return "[poiId=$poiId, poiName=$poiName, poiType=$poiType] [zone=${zoneArea?.toString()}]"
    }

    // Returns 0 when both keys are missing. That cannot break equals, since such details equal
    // only themselves.
    override fun hashCode(): Int {
        // Hashes only the key that equals compares: poiId, or the zone id when there is no poiId.
        return poiId?.hashCode() ?: zoneArea?.zoneId?.hashCode() ?: 0
    }


}
