/*
 * Callback for the travelling-with-GPS district request: success passes the response to the
 * presenter through setDistrictMainTravelingWithGpsResponse, while failure does nothing.
 */
package ctrip.android.destination.view.gshome.mvp;

import ctrip.android.destination.business.districtEx.DistrictMainTravelingWithGpsResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.business.viewmodel.ResponseModel;

class GSHomePresenterClosure14 implements ResponseCallback<DistrictMainTravelingWithGpsResponse> {
    final GSHomePresenter presenter;
    
    GSHomePresenterClosure14(final GSHomePresenter presenter) {
        super();
        this.presenter = presenter;
    }
    
    /**
     * Failure calls nothing, so no loading or error view is touched and the earlier travelling GPS
     * data stays in place.
     */
    @Override
    public void onFail(final int n, final ResponseModel responseModel) {
    }
    
    @Override
    public void onSuccess(final DistrictMainTravelingWithGpsResponse districtMainTravelingWithGpsResponse) {
        this.presenter.setDistrictMainTravelingWithGpsResponse(districtMainTravelingWithGpsResponse);
    }
}
