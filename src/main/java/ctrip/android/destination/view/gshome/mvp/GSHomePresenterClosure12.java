/*
 * Callback for the residence-with-GPS district request: success passes the response to the
 * presenter through setDistrictMainResidenceWithGpsResponse, while failure does nothing.
 */
package ctrip.android.destination.view.gshome.mvp;

import ctrip.android.destination.business.districtEx.DistrictMainResidenceWithGpsResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.business.viewmodel.ResponseModel;

class GSHomePresenterClosure12 implements ResponseCallback<DistrictMainResidenceWithGpsResponse> {
    final GSHomePresenter presenter;
    
    GSHomePresenterClosure12(final GSHomePresenter presenter) {
        super();
        this.presenter = presenter;
    }
    
    /**
     * Failure calls nothing, so the loading view, error view and stored residence data are left
     * unchanged.
     */
    @Override
    public void onFail(final int n, final ResponseModel responseModel) {
    }
    
    @Override
    public void onSuccess(final DistrictMainResidenceWithGpsResponse districtMainResidenceWithGpsResponse) {
        this.presenter.setDistrictMainResidenceWithGpsResponse(districtMainResidenceWithGpsResponse);
    }
}
