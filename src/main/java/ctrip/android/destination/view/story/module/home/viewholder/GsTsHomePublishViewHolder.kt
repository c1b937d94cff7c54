/*
 * Wraps a ViewStub whose GSTripShootHomePublishLayout is inflated on first use, and forwards
 * guide, visibility, data, button and clock-listener calls to it. Every forwarding method reads
 * mPublishView, so whichever one is called first triggers the inflation.
 */
package ctrip.android.destination.view.story.module.home.viewholder

import android.view.ViewStub

import androidx.lifecycle.LifecycleOwner

import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootPublishIntroResponse
import ctrip.android.destination.view.story.base.GsTsBaseViewHolder
import ctrip.android.destination.view.widget.tripshootview.GSTripShootHomePublishLayout

class GsTsHomePublishViewHolder(var viewStub: ViewStub?, lifecycleOwner: LifecycleOwner) :
    GsTsBaseViewHolder(lifecycleOwner) {

    /**
     * Lazy inflates at most once, so replacing viewStub after first access has no effect. A null
     * stub leaves this null and makes every call a no-op. A stub that inflates to another view
     * type throws at the cast.
     */
    val mPublishView: GSTripShootHomePublishLayout? by lazy {
        viewStub?.inflate() as GSTripShootHomePublishLayout?
    }



    fun isGuideShown(): Boolean {
        // A layout that was never inflated reads as guide not shown.
        return mPublishView?.isGuideShown()?:false
    }

    fun showDefault() {
        mPublishView?.showDefault()
    }

    fun goneView() {
        mPublishView?.goneView()
    }

    fun setData(response: GsTripShootPublishIntroResponse, clientAuth: String) {
        mPublishView?.setData(response, clientAuth)
    }

    fun setPublishButton() {
        mPublishView?.setPublishButton()
    }

    fun setiOnClockClickListener(listener: GSTripShootHomePublishLayout.IOnClockClickListener) {
        mPublishView?.setiOnClockClickListener(listener)
    }



    override fun releaseResources() {

    }
}
