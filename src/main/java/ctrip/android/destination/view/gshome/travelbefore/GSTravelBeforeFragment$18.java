/*
 * Pocket-view helper that opens the contents page for a tapped wiki item. If the tap is not a fast
 * double tap according to Checker, it logs c_bag_raiders and passes the item's JSON URL, name,
 * destination ID, counts, image URL and English name to GSStrategyContentsFragment.goTo.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import ctrip.android.destination.business.districtEx.model.CyWikiDataModel;
import ctrip.android.destination.view.gshome.mvp.subviews.GSPocketView$PocketHelper;
import ctrip.android.destination.view.strategy.GSStrategyContentsFragment;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.TraceUtil;

class GSTravelBeforeFragment$18 implements GSPocketView$PocketHelper
{
    final GSTravelBeforeFragment fragment;
    
    GSTravelBeforeFragment$18(final GSTravelBeforeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onGridWindowClicked(final CyWikiDataModel cyWikiDataModel) {
        if (!Checker.isFastDoubleClick()) {
            TraceUtil.logCode("c_bag_raiders");
            // The -1 and true arguments are the same for every item; only the model's fields
            // change between taps.
            GSStrategyContentsFragment.goTo(this.fragment.getActivity(), cyWikiDataModel.jsonUrl, cyWikiDataModel.name, cyWikiDataModel.cyDestId, cyWikiDataModel.goodCount, cyWikiDataModel.imgUrl, -1, cyWikiDataModel.wikiSize, cyWikiDataModel.eName, true);
        }
    }
    
    /**
     * Link clicks from the pocket view do nothing here.
     */
    @Override
    public void onLinkClicked() {
    }
}
