/*
 * Runnable that writes the presenter's model, turned into JSON when run, into preferences under
 * the MODEL_CACHE key.
 */
package ctrip.android.destination.view.gshome.mvp;

class GSHomePresenterClosure8 implements Runnable {
    final GSHomePresenter presenter;
    
    GSHomePresenterClosure8(final GSHomePresenter presenter) {
        super();
        this.presenter = presenter;
    }
    
    @Override
    public void run() {
        this.presenter.preference.put(this.presenter.MODEL_CACHE, this.presenter.model.toJsonString());
    }
}
