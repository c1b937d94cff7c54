/*
 * Runnable that saves the presenter's historyCities under GS_HISTORY_CITY_LIST. The field is read
 * when run, not when built.
 */
package ctrip.android.destination.view.gshome.mvp;

class GSHomePresenterClosure4 implements Runnable {
    final GSHomePresenter presenter;
    
    GSHomePresenterClosure4(final GSHomePresenter presenter) {
        super();
        this.presenter = presenter;
    }
    
    @Override
    public void run() {
        this.presenter.preference.put("GS_HISTORY_CITY_LIST", this.presenter.historyCities);
    }
}
