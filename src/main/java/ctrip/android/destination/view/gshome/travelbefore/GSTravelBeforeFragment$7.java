/*
 * Callback for the before-travelling district request. A failure shows the error state on the
 * fragment's loading layout. A success casts the result and passes it to handleResponse, which
 * acts only while the fragment's activity exists and is not finishing. There a null response shows
 * the empty state, and any other response is bound to the fragment.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import ctrip.android.destination.business.districtEx.DistrictMainBeforeTravelingResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.business.viewmodel.ResponseModel;

class GSTravelBeforeFragment$7 implements ResponseCallback
{
    final GSTravelBeforeFragment fragment;
    
    GSTravelBeforeFragment$7(final GSTravelBeforeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onFail(final int errorCode, final ResponseModel responseModel) {
        this.fragment.loadingLayout.showError(responseModel);
    }
    
    @Override
    public void onSuccess(final Object result) {
        // The cast throws ClassCastException if the request delivers a result of any other type.
        this.handleResponse((DistrictMainBeforeTravelingResponse)result);
    }
    
    public void handleResponse(final DistrictMainBeforeTravelingResponse districtMainBeforeTravelingResponse) {
        if (this.fragment.activity != null && !this.fragment.activity.isFinishing()) {
            if (districtMainBeforeTravelingResponse == null) {
                this.fragment.loadingLayout.hideLoading();
                this.fragment.loadingLayout.showEmpty();
            }
            else {
                // The data is bound before the loading view is hidden, so the content is already
                // in place when it becomes visible.
                this.fragment.bindResponse(districtMainBeforeTravelingResponse);
                this.fragment.loadingLayout.hideLoading();
            }
        }
    }
}
