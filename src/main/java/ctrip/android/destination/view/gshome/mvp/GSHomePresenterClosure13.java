/*
 * Handles the travelling-mode district response and decides whether a city switch holds. The
 * presenter's changingCity and cityChanged flags are shared state across requests. Success ends a
 * switch in progress, hides the modules tied to the old city, marks the city as changed and then
 * stores the response. Failure rolls the located city back to the backup city.
 */
package ctrip.android.destination.view.gshome.mvp;

import ctrip.android.destination.business.districtEx.DistrictMainTravelingResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.business.viewmodel.ResponseModel;

class GSHomePresenterClosure13 implements ResponseCallback<DistrictMainTravelingResponse> {
    final GSHomePresenter presenter;
    
    GSHomePresenterClosure13(final GSHomePresenter presenter) {
        super();
        this.presenter = presenter;
    }
    
    @Override
    public void onFail(final int n, final ResponseModel responseModel) {
        // A failed switch hides loading, shows the error and restores the backup city. It then
        // clears both flags, and with cityChanged now false the check below normally passes as
        // well.
        if (this.presenter.isChangingCity()) {
            this.presenter.toggleLoadingView(false);
            this.presenter.view.renderExceptionView(responseModel);
            this.presenter.setLocatedCity(this.presenter.getBackupCity());
            this.presenter.setChangingCity(false);
            this.presenter.setCityChanged(false);
        }
        // If no city change has taken effect, the failure is shown and the located city falls back
        // to the backup.
        if (!this.presenter.isCityChanged()) {
            this.presenter.toggleLoadingView(false);
            this.presenter.view.renderExceptionView(responseModel);
            this.presenter.setLocatedCity(this.presenter.getBackupCity());
        }
    }
    
    @Override
    public void onSuccess(final DistrictMainTravelingResponse districtMainTravelingResponse) {
        if (this.presenter.isChangingCity()) {
            this.presenter.setChangingCity(false);
            this.presenter.hideModulesAfterCityChange();
        }
        // This is set on every success, even without a switch, so later failures skip the fallback
        // block above.
        this.presenter.setCityChanged(true);
        this.presenter.setDistrictMainTravelingResponse(districtMainTravelingResponse);
    }
}
