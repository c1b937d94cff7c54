package ctrip.android.destination.view.strategy.view;

/** The guide library's view as its presenter sees it. */
public interface IStrategyMainView {
    void init();
}
