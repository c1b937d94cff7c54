/*
 * Holds six optional Double coordinate values and makes them Parcelable so they can be passed
 * through Android Parcels. writeToParcel writes the fields in a fixed order, CREATOR rebuilds an
 * instance through the Parcel constructor, and that constructor must read them back in the same
 * order.
 */
package ctrip.android.destination.repository.remote.models.http

import android.os.Parcel
import android.os.Parcelable

data class CoordInfo (
        var gDLat : Double? = null,
        var gDLon : Double? = null,
        var gGLat : Double? = null,
        var gGLon : Double? = null,
        var bLat  : Double? = null,
        var bLon  : Double? = null
    ) : Parcelable {
        /**
         * Reads the values in writeToParcel's order; changing either order silently swaps fields.
         */
        constructor(source: Parcel) : this(
                source.readValue(Double::class.java.classLoader) as Double?,
                source.readValue(Double::class.java.classLoader) as Double?,
                source.readValue(Double::class.java.classLoader) as Double?,
                source.readValue(Double::class.java.classLoader) as Double?,
                source.readValue(Double::class.java.classLoader) as Double?,
                source.readValue(Double::class.java.classLoader) as Double?
        )

        /**
         * writeValue tags each value's type, so null fields survive the round trip.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeValue(gDLat)
                dest.writeValue(gDLon)
                dest.writeValue(gGLat)
                dest.writeValue(gGLon)
                dest.writeValue(bLat)
                dest.writeValue(bLon)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CoordInfo> = object : Parcelable.Creator<CoordInfo> {
                        override fun createFromParcel(source: Parcel): CoordInfo = CoordInfo(source)
                        override fun newArray(size: Int): Array<CoordInfo?> = arrayOfNulls(size)
                }
        }

}
