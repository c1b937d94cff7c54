/*
 * Location callback that carries an availability flag fixed at construction. Both outcomes first
 * read the cached location into the presenter. Failure then sends the main requests using that
 * cached state, while success runs the normal locate step with the flag.
 */
package ctrip.android.destination.view.gshome.mvp;

import ctrip.android.destination.view.support.IGSLocalCallBack;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.business.viewmodel.CityModel;

class GSHomePresenterClosure16 implements IGSLocalCallBack {
    final GSHomePresenter presenter;
    final boolean isAvailable;
    
    GSHomePresenterClosure16(final GSHomePresenter presenter, final boolean isAvailable) {
        super();
        this.presenter = presenter;
        this.isAvailable = isAvailable;
    }
    
    @Override
    public void onFail(final CTLocation.CTLocationFailType ctLocationFailType) {
        // The cache is read before the requests go out, so they run against the cached location.
        this.presenter.readCachedLocation();
        this.presenter.sendMainRequestsWithMode();
    }
    
    @Override
    public void onSucess(final CityModel cityModel, final CTGeoAddress ctGeoAddress) {
        this.presenter.readCachedLocation();
        this.presenter.doNormalLocate(this.isAvailable);
    }
}
