/*
 * Handles the home-district search result and keeps the presenter's residence city in line with
 * it. A non-zero district id with no residence city yet simply records a new city. A different
 * non-zero id updates the existing residence city and reloads the page. Failures are ignored.
 */
package ctrip.android.destination.view.gshome.mvp;

import ctrip.android.destination.business.districtEx.DistrictHomeDistrictSearchResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.ResponseModel;

class GSHomePresenterClosure9 implements ResponseCallback<DistrictHomeDistrictSearchResponse> {
    final GSHomePresenter presenter;
    
    GSHomePresenterClosure9(final GSHomePresenter presenter) {
        super();
        this.presenter = presenter;
    }
    
    @Override
    public void onFail(final int n, final ResponseModel responseModel) {
    }
    
    @Override
    public void onSuccess(final DistrictHomeDistrictSearchResponse districtHomeDistrictSearchResponse) {
        // A district id of 0 is treated as no answer, so neither branch acts on it.
        if (districtHomeDistrictSearchResponse.homeDistrictModel.districtId != 0 && this.presenter.getResidenceCity() == null) {
            final CityModel cityModel = new CityModel();
            cityModel.districtID = districtHomeDistrictSearchResponse.homeDistrictModel.districtId;
            cityModel.cityName = districtHomeDistrictSearchResponse.homeDistrictModel.districtName;
            this.presenter.setResidenceCity(cityModel);
        }
        else if ((this.presenter.getResidenceCity() != null || this.presenter.isLogin) && districtHomeDistrictSearchResponse.homeDistrictModel.districtId != 0 && districtHomeDistrictSearchResponse.homeDistrictModel.districtId != this.presenter.getResidenceCity().districtID) {
            // The existing CityModel is changed in place and then set again, so the presenter's
            // setter runs with the new values.
            this.presenter.getResidenceCity().districtID = districtHomeDistrictSearchResponse.homeDistrictModel.districtId;
            this.presenter.getResidenceCity().cityName = districtHomeDistrictSearchResponse.homeDistrictModel.districtName;
            this.presenter.setResidenceCity(this.presenter.getResidenceCity());
            // Loading is shown and the old city's modules are hidden before the main requests go
            // out.
            this.presenter.toggleLoadingView(true);
            this.presenter.hideModulesAfterCityChange();
            this.presenter.sendMainRequestsWithMode();
        }
    }
}
