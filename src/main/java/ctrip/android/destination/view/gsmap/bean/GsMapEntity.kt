/*
 * Carries the gsmap screen's opening parameters and sends them across an Intent by turning the
 * whole object into one JSON string. writeToParcel and CREATOR work as a pair: only what fastjson
 * writes from the public properties comes back, so a property fastjson cannot read or set does not
 * survive the trip. Setting mapTypeConfig also overwrites mapConfigType unless the value is null
 * or empty, so JSON that names the configuration under either key reaches the screen.
 */
package ctrip.android.destination.view.gsmap.bean

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.JSON
import ctrip.geo.convert.GeoType

/**
 * What the gsmap screen opens with: where (district, centre, whether the place is abroad), which
 * places (poiIds already requested, currentPOIIds already drawn), the source page and the
 * configuration, and the controls the configuration turns on. Written from its callers (the two
 * map actions, NewMapAction and the screen); it travels in an Intent as its JSON form.
 */
class GsMapEntity() : Parcelable {
    @JvmField var from: String = ""
    @JvmField var districtId: Long = 0L
    /** The centre: WGS-84 for a place abroad, GCJ-02 at home (see [geoType]). */
    @JvmField var googleLat: Double = 0.0
    @JvmField var googleLon: Double = 0.0
    @JvmField var isPOIOversea: Boolean = false
    @JvmField var isOverSea: Boolean = false
    @JvmField var mapConfigType: String = "destConfig"
    /** The configuration as GsMapAction's JSON names it; it is the [mapConfigType] the screen reads. */
    var mapTypeConfig: String? = null
        set(value) {
            field = value
            // Null or "" leaves mapConfigType as it was ("destConfig" unless set); any other value
            // replaces it.
            if (!value.isNullOrEmpty()) mapConfigType = value
        }
    @JvmField var poiIds: String = ""
    @JvmField var currentPOIIds: String = ""
    @JvmField var pointList: String? = null
    @JvmField var poiType: Int = 0
    @JvmField var showLocateButton: Boolean = false
    @JvmField var showNaviBtn: Boolean = false
    @JvmField var showSearchArea: Boolean = false
    @JvmField var showTab: Boolean = false
    @JvmField var setSelectTabStatus: Boolean = false
    @JvmField var showPriceTv: Boolean = true
    @JvmField var showCollectionBtn: Boolean = false
    @JvmField var showMode: String = "list"
    @JvmField var showListHeight: String = "half_expand"
    @JvmField var showTextDiscover: String = ""

    /** The coordinate system of the centre. */
    fun geoType(): GeoType = if (isPOIOversea) GeoType.WGS84 else GeoType.GCJ02

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(JSON.toJSONString(this))
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so that Kotlin exposes it as the static CREATOR field that Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<GsMapEntity> {
        override fun createFromParcel(source: Parcel): GsMapEntity =
            JSON.parseObject(source.readString(), GsMapEntity::class.java)

        override fun newArray(size: Int): Array<GsMapEntity?> = arrayOfNulls(size)
    }
}
