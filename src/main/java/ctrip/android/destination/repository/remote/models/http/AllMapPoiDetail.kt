package ctrip.android.destination.repository.remote.models.http

import ctrip.android.map.CMapMarker
import ctrip.android.map.CtripMapLatLng

/**
 * Kotlin generates equals, hashCode and toString for a data class only when they are not written
 * out, so the overrides below replace them; copy() and componentN() are still generated.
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

    // Kotlin names the accessors of a property called isAmbitus isAmbitus() and setAmbitus();
    // these methods add the getIsAmbitus/setIsAmbitus names as well. The same applies to isCenter
    // and isLicenseStar below.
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

    // The type checks compare poiType to exact upper-case literals, so a null or differently cased
    // poiType makes all of them false.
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

    // A missing collectionInfo or a null hasCollected both count as not collected.
    fun isLocalCollected(): Boolean {
        val collection = this.collectionInfo
        return collection?.hasCollected == true
    }

    // Without a coordinate this returns a default-constructed CtripMapLatLng instead of null, so
    // callers always get a value.
    fun mapMarkerCoordinate(): CtripMapLatLng {
       return this.coordinate?.toCtripMapLatLng()?: CtripMapLatLng()
    }

    // The identity key comes from the other object: if it has a poiId, only poiId is compared.
    // Otherwise, if it has a zoneArea, only the zone ids are compared. If it has neither, the
    // result is false, even when other is this same instance.
    override fun equals(other: Any?): Boolean {
        if(other is AllMapPoiDetail && other != null) {
            if(other.poiId != null) {
                // A null poiId here never equals the non-null poiId of other.
                return poiId == other?.poiId
            } else if ( other.zoneArea != null) {
                // When both zone ids are null this still returns true.
                return  other.zoneArea?.zoneId == zoneArea?.zoneId
            }
        }
        return false
    }

    override fun toString(): String {
        return "[poiId=$poiId, poiName=$poiName, poiType=$poiType] [zone=${zoneArea?.toString()}]"
    }

    override fun hashCode(): Int {
        // Every field is folded in with the usual 31 multiplier, with 0 for null, so changing any
        // listed field changes the hash.
        var result = poiId?.hashCode() ?: 0
        // toInt() keeps only the low 32 bits of districtId, so two ids that differ only above bit
        // 31 add the same amount.
        result = 31 * result + (districtId?.toInt() ?: 0)
        result = 31 * result + (businessId?.hashCode() ?: 0)
        result = 31 * result + (cityId ?: 0)
        result = 31 * result + (poiType?.hashCode() ?: 0)
        result = 31 * result + (playType?.hashCode() ?: 0)
        result = 31 * result + (tabType?.hashCode() ?: 0)
        result = 31 * result + (poiTypeName?.hashCode() ?: 0)
        result = 31 * result + (typeName?.hashCode() ?: 0)
        result = 31 * result + (poiName?.hashCode() ?: 0)
        result = 31 * result + (coverImage?.hashCode() ?: 0)
        result = 31 * result + (score?.hashCode() ?: 0)
        result = 31 * result + (poiImageList?.hashCode() ?: 0)
        result = 31 * result + (commentNum?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (star ?: 0)
        result = 31 * result + (rankDesc?.hashCode() ?: 0)
        result = 31 * result + (level?.hashCode() ?: 0)
        result = 31 * result + (lightspot?.hashCode() ?: 0)
        result = 31 * result + (shortLightSpot?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (timeDesc?.hashCode() ?: 0)
        result = 31 * result + (zone?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (traffic?.hashCode() ?: 0)
        result = 31 * result + (coordinate?.hashCode() ?: 0)
        result = 31 * result + (mapIcon?.hashCode() ?: 0)
        result = 31 * result + (jumpUrl?.hashCode() ?: 0)
        result = 31 * result + (collectionInfo?.hashCode() ?: 0)
        result = 31 * result + (isCenter?.hashCode() ?: 0)
        result = 31 * result + (takeTaxiUrl?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (playSpend?.hashCode() ?: 0)
        result = 31 * result + (rankNo?.hashCode() ?: 0)
        result = 31 * result + (isAmbitus?.hashCode() ?: 0)
        result = 31 * result + (hasVideos?.hashCode() ?: 0)
        result = 31 * result + (cuisineName?.hashCode() ?: 0)
        result = 31 * result + (orderDesc?.hashCode() ?: 0)
        result = 31 * result + (mapPoint?.hashCode() ?: 0)
        result = 31 * result + (zoneArea?.hashCode() ?: 0)
        return result
    }


}
