/*
 * Pocket view helper that opens the strategy contents screen for a tapped wiki grid item and logs
 * a trace code. Link clicks do nothing.
 */
package ctrip.android.destination.view.gshome;

import ctrip.android.destination.business.districtEx.model.CyWikiDataModel;
import ctrip.android.destination.view.gshome.mvp.subviews.GSPocketView$PocketHelper;
import ctrip.android.destination.view.strategy.GSStrategyContentsFragment;
import ctrip.android.destination.view.util.TraceUtil;

class GSHomeFragmentV2$16 implements GSPocketView$PocketHelper {
    final GSHomeFragmentV2 fragment;

    GSHomeFragmentV2$16(GSHomeFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGridWindowClicked(CyWikiDataModel wikiData) {
        // Every argument comes from the tapped wiki item except the fixed -1 and the final true.
        GSStrategyContentsFragment.goTo(fragment.getActivity(), wikiData.jsonUrl, wikiData.name, wikiData.cyDestId, wikiData.goodCount, wikiData.imgUrl, -1, wikiData.wikiSize, wikiData.eName, true);
        TraceUtil.logCode("c_bag_raiders");
    }

    @Override
    public void onLinkClicked() {
    }
}
