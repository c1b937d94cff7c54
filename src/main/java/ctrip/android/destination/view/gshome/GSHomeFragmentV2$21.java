/*
 * Listener for a destinations grid panel shaped like the one in GSHomeFragmentV2$19. Cells jump to
 * a destination main screen, and the link opens the search page with arguments 3 and false.
 */
package ctrip.android.destination.view.gshome;

import ctrip.android.destination.view.gshome.mvp.submodels.GSGridPanelModel;
import ctrip.android.destination.view.gshome.mvp.subviews.GSGridPanelView$GridPanelListener;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.view.urihandle.IntentHandlerUtil;
import ctrip.base.core.util.CheckDoubleClick;

import java.util.ArrayList;

class GSHomeFragmentV2$21 implements GSGridPanelView$GridPanelListener {
    final GSHomeFragmentV2 fragment;
    /**
     * Grid models read by the cell index the panel reports; each is cast to GSGridPanelModel.
     */
    final ArrayList models;

    GSHomeFragmentV2$21(GSHomeFragmentV2 fragment, ArrayList models) {
        this.fragment = fragment;
        this.models = models;
    }

    @Override
    public void onGridWindowClicked(int i) {
        // Skips rapid repeat taps. An out-of-range index would throw from get.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            IntentHandlerUtil.isJumpByUrl(String.format("ctrip://wireless/destination/toDestMain?districtId=%d", Integer.valueOf(((GSGridPanelModel) models.get(i)).getDistrictID())));
            TraceUtil.logCode("c_out_destination_name");
        }
    }

    @Override
    public void onHyperLinkClicked() {
        // The link path has no double-click guard, unlike cell taps.
        fragment.presenter.goToSearchPage(3, false);
        TraceUtil.logCode("c_out_destination_all");
    }
}
