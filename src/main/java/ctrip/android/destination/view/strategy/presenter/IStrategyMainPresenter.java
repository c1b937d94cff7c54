/*
 * Presenter contract for the main strategy screen, with one UI setup entry point.
 */
package ctrip.android.destination.view.strategy.presenter;

public interface IStrategyMainPresenter {

    void initUIView();
}
