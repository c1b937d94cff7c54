/*
 * Declares the callbacks the home presenter uses to draw tabs, search hints, the message badge,
 * user info and loading or error states, and to report tab exposure.
 */
package ctrip.android.destination.view.story.v2.mvp.home

import ctrip.android.destination.library.base.mvp.GSMvpContract
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootMessage
import ctrip.android.destination.view.story.entity.GSTravelRecordDistrictGroupModel
import ctrip.android.destination.view.story.entity.GSTravelRecordUserInfoModel
import ctrip.android.destination.view.story.entity.GsTsHomeSearchHintModel
import ctrip.android.destination.view.story.v2.helper.HomeLoadType

interface IGsTsHomeViewV2 : GSMvpContract.GSIView {
    fun updateTab(groups: MutableList<GSTravelRecordDistrictGroupModel>?)
    fun updateSearchHints(hints: List<GsTsHomeSearchHintModel>)
    fun updateMessage(response: GsTripShootMessage)

    fun showError()
    fun showLoading(loadType: HomeLoadType)
    fun updateUserInfo(userInfo: GSTravelRecordUserInfoModel?)
    fun refreshTabUpdateLabel()
    /**
     * Called instead of updateTab when the new tab list equals the cached one, with the tab and
     * position last set through updateTabEntity.
     */
    fun refreshWaterFallData(currentTab: GSTravelRecordDistrictGroupModel?, currentPosition: Int, groups: MutableList<GSTravelRecordDistrictGroupModel>)
    fun showEmpty()
    fun updateCityInfo(cityName: String?, cityId: Number)
    fun traceTabExpose(groups: List<GSTravelRecordDistrictGroupModel>?)
}
