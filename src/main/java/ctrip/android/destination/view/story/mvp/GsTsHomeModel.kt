/*
 * Issues the home-page popup and home-animation requests through GSApiManager, and each result
 * reaches the caller's GSCallback through the inherited sendRequest.
 */
package ctrip.android.destination.view.story.mvp

import ctrip.android.destination.library.utils.communication.GSCallback
import ctrip.android.destination.repository.remote.GSApiManager
import ctrip.android.destination.view.base.GSBaseModel
import ctrip.android.destination.view.story.entity.GSTripShootHomePagePopupResponse
import ctrip.android.destination.view.story.entity.GsTsHomeAnimationResponse

class GsTsHomeModel : GSBaseModel() {

    public fun tripShootHomePagePopup(
        mActivityType: String?,
        callback: GSCallback<GSTripShootHomePagePopupResponse>
    ) {
        // A null activity type is sent as an empty string.
        sendRequest(GSApiManager.tripShootHomePagePopup(mActivityType?:""), callback)
    }


    /**
     * The tab name is passed through unchanged; the presenter limits it to FindPage or
     * IntraCityPage.
     */
    fun getHomeAnimation(tab:String,callback: GSCallback<GsTsHomeAnimationResponse>){
        sendRequest(GSApiManager.tripShootHomeAnimation(tab),callback)
    }
}
