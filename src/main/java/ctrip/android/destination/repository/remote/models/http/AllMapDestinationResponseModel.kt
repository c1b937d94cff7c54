/*
 * Holds a destination filter response; every field defaults to null, so readers must null-check
 * each one.
 */
package ctrip.android.destination.repository.remote.models.http

/**
 * @Description:目的地筛选返回bean
 */
data class AllMapDestinationResponseModel(
        var result: Int? = null,
        var token: String? = null,
        var districtInfo: AllMapDistrictInfo? = null,
        var mapData: AllMapDestinationMapData? = null,
        var tabList: MutableList<AllMapDestinationTabInfo>? = null,
        var isTraveling: Boolean? = null
)  {
    // Extra accessors named getIsTraveling/setIsTraveling next to the property's own isTraveling/setTraveling
    fun setIsTraveling(isTraveling: Boolean?) {
        this.isTraveling = isTraveling
    }

    /**
     * Reads the same backing field as the property's own getter, so both always agree.
     */
    fun getIsTraveling(): Boolean? {
        return isTraveling
    }

    /**
     * Prints only token, mapData and tabList, with the list starting on its own line.
     */
    override fun toString(): String {
        return "Response(token=$token, mapData=$mapData, tabList=\n$tabList)"
    }
}
