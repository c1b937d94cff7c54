/*
 * Holds one location as three optional latitude and longitude pairs, and makes it a Parcelable so
 * it can pass between Android components. The Parcel constructor and writeToParcel must handle the
 * six fields in the same order, because values in a Parcel carry no names and are read back by
 * position.
 */
package ctrip.android.destination.content.repository.remote.models.http

import android.os.Parcel
import android.os.Parcelable

data class CoordInfo(
    var gDLat: Double? = null,
    var gDLon: Double? = null,
    var gGLat: Double? = null,
    var gGLon: Double? = null,
    var bLat: Double? = null,
    var bLon: Double? = null,
) : Parcelable {
    /**
     * readValue restores nulls, so a coordinate that was absent stays null after the round trip
     * instead of becoming 0.0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readValue(Double::class.java.classLoader) as Double?,
    ) {}

    /**
     * writeValue is used because the fields are nullable, and flags are ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(gDLat)
        parcel.writeValue(gDLon)
        parcel.writeValue(gGLat)
        parcel.writeValue(gGLon)
        parcel.writeValue(bLat)
        parcel.writeValue(bLon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoordInfo> {
            override fun createFromParcel(parcel: Parcel): CoordInfo {
                return CoordInfo(parcel)
            }

            override fun newArray(size: Int): Array<CoordInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
