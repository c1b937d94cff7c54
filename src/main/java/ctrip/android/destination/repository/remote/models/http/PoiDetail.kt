/*
 * Holds one point of interest's detail fields and carries them across Android Parcels. The Parcel
 * constructor reads values in the same sequence that writeToParcel writes them, and CREATOR hands
 * unparcelling to that constructor. Equality and hashing use only poiId, businessId, playType and
 * poiName. Two details that differ only in URLs, images, tags, scores or order therefore count as
 * equal and hash alike.
 */
package ctrip.android.destination.repository.remote.models.http

import android.os.Parcel
import android.os.Parcelable

data class PoiDetail(

        var poiId: Int? = null,

        var businessId: Int? = null,

        var poiName: String? = null,

        var playType: Int? = null,

        var h5Url: String? = null,

        var appUrl: String? = null,

        var imageUrl: List<String>? = null,

        var coordInfo: CoordInfo? = null,

        var tagList: List<String>? = null,

        var commentScore: Float? = null,

        var commentCount: Int? = null,

        var shortFeatures: List<String>? = null,

        var order: Int = -1
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so moving or adding a field on
     * one side only shifts every later read onto the wrong value. Nullable numbers come back
     * through readValue, so a null written by writeValue stays null.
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
            source.createStringArrayList(),
            source.readValue(Int::class.java.classLoader) as Int
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is PoiDetail) {
            // Null ids default to -1 on this side and -2 on the other, so nulls on two different
            // details never match. A blank or null poiName never matches another detail.
            return (poiId ?: -1) == (other.poiId ?: -2) &&
                    ((businessId ?: -1) == (other.businessId ?: -2)) &&
                    ((playType ?: -1) == (other.playType ?: -2)) &&
                    !poiName.isNullOrBlank() &&
                    poiName == other.poiName
        }
        return false
    }

    override fun describeContents() = 0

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
        // order is non-null, so its readValue result is cast to a non-null Int on the way back;
        // with the default it round-trips as -1.
        writeValue(order)
    }

    /**
     * Hashes only the fields that equals compares, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = poiId ?: 0
        result = 31 * result + (businessId ?: 0)
        result = 31 * result + (poiName?.hashCode() ?: 0)
        result = 31 * result + (playType ?: 0)
        return result
    }

    /**
     * Shows only id, name and order, so two details that print alike may still differ in their
     * other fields.
     */
    override fun toString(): String {
        return "[poiId=$poiId, poiName=$poiName, order=$order]"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PoiDetail> = object : Parcelable.Creator<PoiDetail> {
            override fun createFromParcel(source: Parcel): PoiDetail {
                return PoiDetail(source)
            }

            override fun newArray(size: Int): Array<PoiDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
