/*
 * Holds one point of interest for a play detail so it can be passed as a Parcel. writeToParcel
 * writes the twelve fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. Equality and hashing look only at poiId, businessId,
 * playType and poiName.
 */
package ctrip.android.destination.content.repository.remote.models.http

import android.os.Parcel
import android.os.Parcelable

/**
 * 玩法详情的单个poi信息
 */
data class PoiDetail(
    var poiId: Int? = null,
    var businessId: Int? = null,
    var poiName: String? = null,
    var playType: Int? = null,
    var h5Url: String? = null,
    var appUrl: String? = null,
    /** 图片url */
    var imageUrl: List<String>? = null,
    /** 经纬度 */
    var coordInfo: CoordInfo? = null,
    /** 标签列表  */
    var tagList: List<String>? = null,
    /** 评分 */
    var commentScore: Float? = null,
    /** 评论数 */
    var commentCount: Int? = null,
    /** 卖点 */
    var shortFeatures: List<String>? = null
) : Parcelable {
    /**
     * Values are read in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later field. Nullable numbers go through readValue so that a written null comes
     * back as null. createStringArrayList likewise returns null for a list that was written as
     * null.
     */
    constructor(source: Parcel) : this(
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readString(),
            source.createStringArrayList(),
            source.readParcelable<CoordInfo>(CoordInfo::class.java.classLoader),
            source.createStringArrayList(),
            source.readValue(Float::class.java.classLoader) as Float?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.createStringArrayList()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(poiId)
        writeValue(businessId)
        writeString(poiName)
        writeValue(playType)
        writeString(h5Url)
        writeString(appUrl)
        writeStringList(imageUrl)
        writeParcelable(coordInfo, 0)
        writeStringList(tagList)
        writeValue(commentScore)
        writeValue(commentCount)
        writeStringList(shortFeatures)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        (other as? PoiDetail)?.let {
            // A null id becomes -1 here and -2 on the other side, so null ids on two different
            // instances never match.
            val poiIdEquals: Boolean = (poiId ?: -1) == (it.poiId ?: -2)

            val businessIdEquals: Boolean = (businessId ?: -1) == (it.businessId ?: -2)

            val playTypeEquals: Boolean = (playType ?: -1) == (it.playType ?: -2)

            // A null or blank name never matches, even against the same name. Two distinct
            // instances are equal only when they share a non-blank name and matching non-null ids.
            val poiNameEquals: Boolean = poiName.isNullOrBlank().not() && poiName == it.poiName

            return poiIdEquals && businessIdEquals && playTypeEquals && poiNameEquals
        }
        return false;
    }

    /**
     * Mixes in only the fields that equals compares. Each null counts as 0.
     */
    override fun hashCode(): Int {
        var result = poiId ?: 0
        result = 31 * result + (businessId ?: 0)
        result = 31 * result + (poiName?.hashCode() ?: 0)
        result = 31 * result + (playType ?: 0)
        // Example: poiId 1, businessId 2, poiName null and playType 3 give ((1*31+2)*31+0)*31+3 =
        // 31716.
        return result
    }

    override fun toString() = "[poiId=$poiId, poiName=$poiName"

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PoiDetail> = object : Parcelable.Creator<PoiDetail> {
            override fun createFromParcel(source: Parcel): PoiDetail = PoiDetail(source)

            override fun newArray(size: Int): Array<PoiDetail?> = arrayOfNulls(size)
        }
    }
}
