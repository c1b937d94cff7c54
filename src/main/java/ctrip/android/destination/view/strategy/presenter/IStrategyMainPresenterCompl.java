/*
 * Main-screen presenter that holds the fragment and its view. On initUIView it passes straight
 * through to the view's init.
 */
package ctrip.android.destination.view.strategy.presenter;

import ctrip.android.destination.view.strategy.GS_StategyMainFragment;
import ctrip.android.destination.view.strategy.util.GSStrategyserviceConnUtil;
import ctrip.android.destination.view.strategy.view.IStrategyMainView;

public class IStrategyMainPresenterCompl implements IStrategyMainPresenter {

    private GS_StategyMainFragment mContext;
    private IStrategyMainView mStrategyMainView;
    private GSStrategyserviceConnUtil connUtil;

    public IStrategyMainPresenterCompl(GS_StategyMainFragment context, IStrategyMainView iStrategyMainView) {
        mContext = context;
        mStrategyMainView = iStrategyMainView;
    }


    /**
     * Does no work of its own, so what setup happens and in what order is decided entirely by the
     * view's init.
     */
    @Override
    public void initUIView() {
        mStrategyMainView.init();
    }
}
