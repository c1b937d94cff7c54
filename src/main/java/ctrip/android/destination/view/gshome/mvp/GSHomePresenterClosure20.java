/*
 * Location callback that ends in doFirstLocate on both outcomes. Success passes the located city
 * and the fix's coordinates as strings. Failure passes a null city with the presenter's stored
 * latitude and longitude.
 */
package ctrip.android.destination.view.gshome.mvp;

import ctrip.android.destination.view.support.IGSLocalCallBack;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.business.viewmodel.CityModel;

class GSHomePresenterClosure20 implements IGSLocalCallBack {
    final GSHomePresenter presenter;
    
    GSHomePresenterClosure20(final GSHomePresenter presenter) {
        super();
        this.presenter = presenter;
    }
    
    @Override
    public void onFail(final CTLocation.CTLocationFailType ctLocationFailType) {
        // Failure does not stop the first locate; it carries on with no city model and the last
        // stored coordinates.
        this.presenter.doFirstLocate(null, this.presenter.getLat(), this.presenter.getLng());
    }
    
    @Override
    public void onSucess(final CityModel cityModel, final CTGeoAddress ctGeoAddress) {
        this.presenter.doFirstLocate(cityModel, String.valueOf(ctGeoAddress.getLatitude()), String.valueOf(ctGeoAddress.getLongitude()));
    }
}
