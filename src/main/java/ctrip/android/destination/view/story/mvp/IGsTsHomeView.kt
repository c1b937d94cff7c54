/*
 * View contract for the home screen. Both callbacks accept null, which the presenter passes for
 * failed or unsupported animation requests and possibly for popup responses.
 */
package ctrip.android.destination.view.story.mvp

import ctrip.android.destination.library.base.mvp.GSMvpContract
import ctrip.android.destination.view.story.entity.GSTripShootHomePagePopupResponse
import ctrip.android.destination.view.story.entity.GsTsHomeAnimationResponse

interface IGsTsHomeView : GSMvpContract.GSIView {

    fun showHomePagePop(responseModel: GSTripShootHomePagePopupResponse?)

    fun showHomeAnimation(animation:GsTsHomeAnimationResponse?)
}
