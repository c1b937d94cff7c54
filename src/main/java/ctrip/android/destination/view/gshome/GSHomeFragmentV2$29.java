/*
 * Opens the destination main page for a tapped travel grid cell through an app deep link; the
 * hyperlink action does nothing.
 */
package ctrip.android.destination.view.gshome;

import ctrip.android.destination.view.gshome.mvp.submodels.GSGridPanelModel;
import ctrip.android.destination.view.gshome.mvp.subviews.GSGridPanelView$GridPanelListener;
import ctrip.android.view.urihandle.IntentHandlerUtil;

import java.util.ArrayList;

    class GridPanelTravelListener implements GSGridPanelView$GridPanelListener {
        final GSHomeFragmentV2 fragment;
        final ArrayList<GSGridPanelModel> gridModels;

        GridPanelTravelListener(GSHomeFragmentV2 fragment, ArrayList<GSGridPanelModel> gridModels) {
            this.fragment = fragment;
            this.gridModels = gridModels;
        }

        @Override
        public void onHyperLinkClicked() {
        }

        @Override
        public void onGridWindowClicked(int index) {
            // The tapped model's district id fills the %d, so 42 gives toDestMain?districtId=42.
            // The boolean from isJumpByUrl is ignored, and no trace code is logged.
            IntentHandlerUtil.isJumpByUrl(String.format("ctrip://wireless/destination/toDestMain?districtId=%d", gridModels.get(index).getDistrictID()));
        }
    }
