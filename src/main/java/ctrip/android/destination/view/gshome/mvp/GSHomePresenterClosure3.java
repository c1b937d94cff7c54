/*
 * Runnable that writes the located city captured at construction to the preference store under
 * LOCATED_CITY. It does not read the presenter's current value.
 */
package ctrip.android.destination.view.gshome.mvp;

import ctrip.business.viewmodel.CityModel;

class GSHomePresenterClosure3 implements Runnable {
    final GSHomePresenter presenter;
    final CityModel locatedCity;
    
    GSHomePresenterClosure3(final GSHomePresenter presenter, final CityModel locatedCity) {
        super();
        this.presenter = presenter;
        this.locatedCity = locatedCity;
    }
    
    @Override
    public void run() {
        this.presenter.preference.put("LOCATED_CITY", this.locatedCity);
    }
}
