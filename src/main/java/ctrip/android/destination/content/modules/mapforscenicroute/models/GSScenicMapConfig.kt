/*
 * Holds a scenic map's sight id, coordinate type and map type, and lets Android pass it between
 * components as a Parcel of three ints. writeToParcel writes the three values in a fixed order.
 * The Parcel constructor reads them back in that same order, and CREATOR rebuilds instances
 * through that constructor.
 */
package ctrip.android.destination.content.modules.mapforscenicroute.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Route划线地图配置entity
 *
 * @param sightId 景点id
 * @param coordType 坐标类型
 * @param mapType 地图类型 type=0, 表示普通地图; type=1,表示路线地图
 */
data class GSScenicMapConfig @JvmOverloads constructor(
    var sightId: Int,
    var coordType: Int = 1,
    var mapType: Int = 0
): Parcelable {
    /**
     * The read order must match writeToParcel (sightId, coordType, mapType), or the fields would
     * be swapped without any error.
     */
    constructor(source: Parcel) : this(source.readInt(), source.readInt(), source.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sightId)
        dest.writeInt(coordType)
        dest.writeInt(mapType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GSScenicMapConfig> = object : Parcelable.Creator<GSScenicMapConfig> {
            override fun createFromParcel(source: Parcel): GSScenicMapConfig {
                return GSScenicMapConfig(source)
            }

            override fun newArray(size: Int): Array<GSScenicMapConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
