/*
 * Holds the travel-shoot home page's district and location state and sends its remote calls
 * through GSApiManager. updateLocation and districtId should be set before requestTopTab, which
 * reads them through getLat and getLon to build a request for the inherited sendRequest.
 * getUserSetting caches the first returned setting and turns it into a yes/no callback. The
 * message methods pass their callbacks straight to GSApiManager.
 */
package ctrip.android.destination.view.story.v2.mvp.home

import ctrip.android.destination.library.utils.communication.GSCallback
import ctrip.android.destination.repository.remote.GSApiManager
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsAppEntryInfoResponse
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsHomeUserSeting
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsHomeUserSettingResponse
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootMessage
import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.GsTSHomePageV3Response
import ctrip.android.destination.view.base.GSBaseModel
import ctrip.android.location.CTCoordinate2D

class GsTsHomeModelV2 : GSBaseModel() {

    var districtId: Long = 0
    set(value) {
        // Non-positive ids collapse to 0, so -5 or 0 both store 0.
        field = if (value<=0) 0 else value
    }
    var coordinate2d : CTCoordinate2D? = null // 地理位置坐标
    var locatedDistrictId : Long = 0
    /**
     * Last first setting received, compared with != (equals) to suppress repeat callbacks.
     */
    private var userSettingResp: GsHomeUserSeting? = null

    fun updateLocation(coordinate2d: CTCoordinate2D?, cityId: Long) {
        this.coordinate2d = coordinate2d
        // Same clamp as districtId: a cityId of -1 stores 0.
        locatedDistrictId = if (cityId <= 0) 0 else cityId
    }


    // Get the saved status of the user in the interface.
    fun getUserSetting(callback: GSCallback<Boolean>?) {
        GSApiManager.getUserSetting(
            GsHomeUserSeting(2, 0),
            object : GSCallback<GsHomeUserSettingResponse> {
                override fun onSuccess(response: GsHomeUserSettingResponse?) {
                    if (response != null && response.userSettings != null && response.userSettings!!.size > 0 && response.userSettings!![0] != null) {
                        // When the new first setting equals the cached one, neither onSuccess nor
                        // onFailure is called.
                        if (userSettingResp != response.userSettings!![0]) {
                            userSettingResp = response.userSettings!![0]
                            // Reports true only for settingType 2 with settingValue 1; any other
                            // pair reports failure with code -1.
                            if (response.userSettings!![0]!!.settingType == 2 && response.userSettings!![0]!!.settingValue == 1) {
                                callback?.onSuccess(true)
                            } else {
                                callback?.onFailure(-1, "")
                            }
                        }
                    } else {
                        // A null response, null or empty list, or null first element all report
                        // failure with code -1.
                        callback?.onFailure(-1, "")
                    }
                }

                override fun onFailure(errorCode: Int?, errorMessage: String?) {
                    // Network errors pass through with their original code and message.
                    callback?.onFailure(errorCode, errorMessage)
                }
            })
    }

    fun getMessageState(gsCallback: GSCallback<GsTripShootMessage>) {
        GSApiManager.getTripShootMessageStatusV2(gsCallback)
    }
    fun getAppMessageEntryInfo(gsCallback: GSCallback<GsAppEntryInfoResponse>) {
        GSApiManager.getAppMessageEntryInfo(gsCallback)
    }


    // Requests the top tab data of the home page.
    fun requestTopTab(groupChannelCode: String?, callback: GSCallback<GsTSHomePageV3Response>?) {
        // With no stored coordinate, both lat and lon are sent as -180.0.
        val request = GSApiManager.getTripShootHomeV3(1, groupChannelCode, districtId,  locatedDistrictId, getLat(), getLon())
        sendRequest(request, callback)
    }


    // get lat
    fun getLat() : Double {
        return if (coordinate2d != null) coordinate2d!!.latitude else -180.0
    }

    // get long
    fun getLon() : Double {
        return if (coordinate2d != null) coordinate2d!!.longitude else -180.0
    }

}
