/*
 * Map start-up settings that can be passed between Android components as a Parcelable, stored in
 * the parcel as three ints in a fixed order.
 */
package ctrip.android.destination.view.mapforscenicroute.models

import android.os.Parcel
import android.os.Parcelable

/**
 * 地图初始化配置项
 *
 * @param sightId 景点ID
 * @param coordType 坐标类型
 * @param mapType [GSScenicMapType]的数字代码表示
 */
data class GSScenicMapConfig @JvmOverloads constructor(
    var sightId: Int,
    var coordType: Int = 1,
    var mapType: Int = GSScenicMapType.NORMAL.type //默认普通地图
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them (sightId, coordType, mapType), so
     * changing one side requires changing the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(sightId)
            writeInt(coordType)
            writeInt(mapType)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GSScenicMapConfig> = object : Parcelable.Creator<GSScenicMapConfig> {
            override fun createFromParcel(parcel: Parcel): GSScenicMapConfig {
                return GSScenicMapConfig(parcel)
            }

            override fun newArray(size: Int): Array<GSScenicMapConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
