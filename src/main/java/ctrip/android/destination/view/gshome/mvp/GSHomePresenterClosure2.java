/*
 * Runnable that writes the residence city captured at construction to the presenter's preference
 * store under RESIDENCE_CITY. It saves that snapshot, not whatever the presenter holds at run
 * time.
 */
package ctrip.android.destination.view.gshome.mvp;

import ctrip.business.viewmodel.CityModel;

class GSHomePresenterClosure2 implements Runnable {
    final GSHomePresenter presenter;
    final CityModel residenceCity;
    
    GSHomePresenterClosure2(final GSHomePresenter presenter, final CityModel residenceCity) {
        super();
        this.presenter = presenter;
        this.residenceCity = residenceCity;
    }
    
    @Override
    public void run() {
        this.presenter.preference.put("RESIDENCE_CITY", this.residenceCity);
    }
}
