/*
 * Handles the residence-mode district response. It builds a CityModel from the returned district
 * id and name and stores it as the residence city. Then it either re-sends the main requests or
 * adopts the city as located and renders it. Failure hides the loading view and shows the
 * exception view.
 */
package ctrip.android.destination.view.gshome.mvp;

import ctrip.android.destination.business.districtEx.DistrictMainResidenceResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.ResponseModel;

class GSHomePresenterClosure15 implements ResponseCallback<DistrictMainResidenceResponse> {
    final GSHomePresenter presenter;
    
    GSHomePresenterClosure15(final GSHomePresenter presenter) {
        super();
        this.presenter = presenter;
    }
    
    @Override
    public void onFail(final int n, final ResponseModel responseModel) {
        this.presenter.toggleLoadingView(false);
        this.presenter.view.renderExceptionView(responseModel);
    }
    
    @Override
    public void onSuccess(final DistrictMainResidenceResponse districtMainResidenceResponse) {
        // Only the district id and name are copied from the response into the new CityModel.
        final CityModel cityModel = new CityModel();
        cityModel.districtID = districtMainResidenceResponse.districtId;
        cityModel.cityName = districtMainResidenceResponse.districtName;
        this.presenter.setResidenceCity(cityModel);
        // If a located city exists with a different id, say located 2 and returned 5, the main
        // requests are sent again and this response is not stored. Loading is not hidden on that
        // path.
        if (this.presenter.getLocatedCity() != null && this.presenter.getLocatedCity().districtID != cityModel.districtID) {
            this.presenter.sendMainRequestsWithMode();
        }
        else {
            this.presenter.setLocatedCity(cityModel);
            this.presenter.setDistrictMainResidenceResponse(districtMainResidenceResponse);
            // When the server guessed the district, the guide view is shown with the residence
            // city's name.
            if (districtMainResidenceResponse.isDistrictGuessed) {
                this.presenter.view.renderGuideView(true, this.presenter.getResidenceCity().cityName);
            }
            this.presenter.toggleLoadingView(false);
        }
    }
}
