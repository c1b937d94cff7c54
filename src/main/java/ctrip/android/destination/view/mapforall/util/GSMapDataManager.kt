/*
 * Holds map district state in a process-wide singleton. loadDistrictList keeps only districts with
 * valid coordinates, puts a default entry first and stores the raw response. The selected district
 * is set separately, and reset clears all three values.
 */
package ctrip.android.destination.view.mapforall.util

import ctrip.android.destination.library.base.isValid
import ctrip.android.destination.repository.remote.models.http.AllMapDistrictInfo
import ctrip.android.destination.repository.remote.models.http.AllMapDistrictListResponseModel
import ctrip.android.destination.view.util.GSStringUtil

object GSMapDataManager {
    private var districtListResponse: AllMapDistrictListResponseModel? = null

    private var selectedDistrict: AllMapDistrictInfo?= null
    private var districtList: MutableList<AllMapDistrictInfo> = mutableListOf()

    @JvmStatic
    fun getDistrictListResponse(): AllMapDistrictListResponseModel? = districtListResponse

    /**
     * 获取地区列表
     * **/
    @JvmStatic
    fun getDistrictList(): List<AllMapDistrictInfo> {
        // This returns the live list; reset clears it in place, while a later load replaces it
        // with a new list.
        return districtList
    }

    /**
     * The single-district check runs before the default entry is added. For example, two entries
     * with one invalid coordinate give [valid], return valid, and leave the list as [default,
     * valid]. With no valid entries, it returns null and the list is [default].
     */
    @JvmStatic
    fun loadDistrictList(cityDataMode: AllMapDistrictListResponseModel): AllMapDistrictInfo? {
        // 过滤非法的坐标后再更新 districtList
        districtList = cityDataMode.filterValidDistricts().toMutableList()
        // 仅有一个有效地区时返回该地区
        val singleDistrict = if (districtList.size == 1) districtList[0] else null
        districtList.add(0, createDefaultDistrict())
        districtListResponse = cityDataMode
        return singleDistrict
    }

    fun setSelectedDistrict(districtInfo: AllMapDistrictInfo) {
        selectedDistrict = districtInfo
    }

    fun getSelectedDistrict() = selectedDistrict

    fun reset() {
        districtList.clear()
        districtListResponse = null
        selectedDistrict = null
    }

    private fun createDefaultDistrict() = AllMapDistrictInfo(
        -1L,
        GSStringUtil.getString(1091174422),
        "",
        null
    )

    private fun AllMapDistrictListResponseModel?.filterValidDistricts() =
        this?.districtInfoList
            ?.filterNotNull()
            ?.filter {
                // An entry with a null coordinate is dropped, and a null response or null list
                // gives an empty result.
                it.coordinate?.isValid() == true
            }.orEmpty()

}
