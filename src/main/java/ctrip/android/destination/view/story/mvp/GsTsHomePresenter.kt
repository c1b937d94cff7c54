/*
 * Requests the home-page popup and the per-tab home animation from GsTsHomeModel, then pushes each
 * outcome to IGsTsHomeView. Either popup response clears the activity type, so requests made after
 * that send an empty value. Unsupported tabs and failed requests both show a null animation.
 */
package ctrip.android.destination.view.story.mvp

import ctrip.android.destination.library.utils.communication.GSCallback
import ctrip.android.destination.view.base.GSBasePresenter
import ctrip.android.destination.view.story.entity.GSTripShootHomePagePopupResponse
import ctrip.android.destination.view.story.entity.GsTsHomeAnimationResponse
import ctrip.android.destination.view.story.helper.GSTripShootCodeMgr

class GsTsHomePresenter : GSBasePresenter<IGsTsHomeView>() {

    /**
     * Starts as a single space, not empty, until the first popup response replaces it.
     */
    var mActivityType: String? = " "

    val model: GsTsHomeModel = GsTsHomeModel()

    init {
        attachModel(model)
    }

    public fun getTripShootHomePagePopup() {
        //otech log
        GSTripShootCodeMgr.oTechGetPopupStart()
        model.tripShootHomePagePopup(
            mActivityType,
            object : GSCallback<GSTripShootHomePagePopupResponse> {
                override fun onSuccess(responseModel: GSTripShootHomePagePopupResponse?) {
                    mActivityType=""
                    view.showHomePagePop(responseModel)
                }

                // On failure no popup is shown; the error message only goes to the log.
                override fun onFailure(errorCode: Int?, errorMessage: String?) {
                    mActivityType=""
                    //otech log
                    GSTripShootCodeMgr.oTechGetPopupFail(errorMessage)
                }
            }
        )
    }

    fun getHomeAnimation(tab:Int){
        // For example, tab 2 requests FindPage and tab 3 requests IntraCityPage. Tab 1 maps to
        // empty, so no request is made.
        val tabAnimation=when(tab){
            2->"FindPage"
            3->"IntraCityPage"
            else->""
        }

        if(tabAnimation.isNotEmpty()){
            model.getHomeAnimation(tabAnimation,object:GSCallback<GsTsHomeAnimationResponse>{
                // To the view, a failed request looks the same as an unsupported tab: both deliver
                // null.
                override fun onFailure(errorCode: Int?, errorMessage: String?) {
                    view.showHomeAnimation(null)
                }

                override fun onSuccess(responseModel: GsTsHomeAnimationResponse?) {
                    view.showHomeAnimation(responseModel)
                }
            })
        }else{
            view.showHomeAnimation(null)
        }
    }

}
