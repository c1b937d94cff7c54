/*
 * Location callback that, on success, sends the residence GPS request for the located district
 * with coordinates as strings. Failure sends nothing.
 */
package ctrip.android.destination.view.gshome.mvp;

import ctrip.android.destination.view.support.IGSLocalCallBack;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.business.viewmodel.CityModel;

class GSHomePresenterClosure19 implements IGSLocalCallBack {
    final GSHomePresenter presenter;
    
    GSHomePresenterClosure19(final GSHomePresenter presenter) {
        super();
        this.presenter = presenter;
    }
    
    @Override
    public void onFail(final CTLocation.CTLocationFailType ctLocationFailType) {
    }
    
    @Override
    public void onSucess(final CityModel cityModel, final CTGeoAddress ctGeoAddress) {
        // String.valueOf turns the coordinates into text, so a longitude of 121.5 is sent as
        // "121.5".
        this.presenter.sendResidenceGpsRequest(cityModel.districtID, String.valueOf(ctGeoAddress.getLatitude()), String.valueOf(ctGeoAddress.getLongitude()));
    }
}
