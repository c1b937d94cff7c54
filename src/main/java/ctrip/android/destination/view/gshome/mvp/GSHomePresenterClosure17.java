/*
 * Handles a nearby-city search and decides whether to switch city. The first listed city becomes
 * the presenter's tempCity, and the current located city is saved as the backup before the two are
 * compared. isCachePageAvailable, fixed at construction, decides whether errors are shown: while a
 * cached page is on screen, failures and empty results stay silent.
 */
package ctrip.android.destination.view.gshome.mvp;

import ctrip.android.destination.business.districtEx.DistrictNearCitySearchResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.business.viewmodel.ResponseModel;

class GSHomePresenterClosure17 implements ResponseCallback<DistrictNearCitySearchResponse> {
    final GSHomePresenter presenter;
    final boolean isCachePageAvailable;
    
    GSHomePresenterClosure17(final GSHomePresenter presenter, final boolean isCachePageAvailable) {
        super();
        this.presenter = presenter;
        this.isCachePageAvailable = isCachePageAvailable;
    }
    
    @Override
    public void onFail(final int n, final ResponseModel responseModel) {
        if (!this.isCachePageAvailable) {
            this.presenter.toggleLoadingView(false);
            this.presenter.view.renderExceptionView(responseModel);
        }
    }
    
    @Override
    public void onSuccess(final DistrictNearCitySearchResponse districtNearCitySearchResponse) {
        if (districtNearCitySearchResponse.citysList.size() > 0) {
            // Any non-empty result counts as a successful locate, whether or not the city then
            // changes.
            this.presenter.setLocateSuccessful(true);
            this.presenter.tempCity = CityModelHelper.getCityModel(districtNearCitySearchResponse.citysList.get(0));
            this.presenter.setBackupCity(this.presenter.getLocatedCity());
            // Same district as the located city, for example both districtID 2: no switch is
            // needed and the main requests are simply re-sent.
            if (this.presenter.tempCity != null && this.presenter.getLocatedCity() != null && this.presenter.tempCity.districtID == this.presenter.getLocatedCity().districtID) {
                this.presenter.sendMainRequestsWithMode();
            }
            else if (this.presenter.MODEL_RESUME_ERROR) {
                this.presenter.setFAKE_CACHE_PAGE(true);
                this.presenter.sendMainRequestsWithMode();
            }
            else {
                // Otherwise the view offers the user a switch to tempCity, and nothing is reloaded
                // yet.
                this.presenter.view.renderSwitchCity(this.presenter.tempCity);
            }
        }
        else if (!this.isCachePageAvailable) {
            this.presenter.toggleLoadingView(false);
            final ResponseModel responseModel = new ResponseModel();
            responseModel.setErrorCode(90003);
            this.presenter.view.renderExceptionView(responseModel);
        }
    }
}
