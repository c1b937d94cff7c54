package ctrip.android.destination.view.strategy.view;

/** The guide search screen as its presenter sees it. */
public interface IStrategySearchView {
    void loadSearchHistory();

    void initListener();
}
