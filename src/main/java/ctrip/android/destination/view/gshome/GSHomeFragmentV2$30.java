/*
 * Handles the residence-city grid: the hyperlink opens the destination main page, and a grid tap
 * is routed by resource type to one of four pages. The switch reads the tapped model's resource
 * type, but every link is built from the first model's district id and url.
 */
package ctrip.android.destination.view.gshome;

import android.net.Uri;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.submodels.GSGridPanelModel;
import ctrip.android.destination.view.gshome.mvp.subviews.GSGridPanelView$GridPanelListener;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.view.urihandle.IntentHandlerUtil;
import ctrip.base.core.util.CheckDoubleClick;

import java.util.ArrayList;

    class GridPanelResidencegridListener implements GSGridPanelView$GridPanelListener {
        final GSHomeFragmentV2 fragment;
        final ArrayList<GSGridPanelModel> gridModels;

        GridPanelResidencegridListener(GSHomeFragmentV2 fragment, ArrayList<GSGridPanelModel> gridModels) {
            this.fragment = fragment;
            this.gridModels = gridModels;
        }

        @Override
        public void onHyperLinkClicked() {
            // Takes the home city's district id from the first model; an empty list throws
            // IndexOutOfBoundsException.
            IntentHandlerUtil.isJumpByUrl(String.format("ctrip://wireless/destination/toDestMain?districtId=%d", gridModels.get(0).getDistrictID()));
            TraceUtil.logCode("c_more_order_homepage_homecity");
        }

        @Override
        public void onGridWindowClicked(int index) {
            // Drops a second tap that arrives too soon after the previous one, so a double tap
            // opens a single page.
            if (CheckDoubleClick.isFastDoubleClick()) return;

            // Only resource types 1 to 4 are handled; any other value opens nothing and logs
            // nothing.
            switch (gridModels.get(index).getResourceType()) {
                case 4:
                    // The first model's url value fills the districtName parameter of the deep
                    // link.
                    IntentHandlerUtil.isJumpByUrl(String.format("ctrip://wireless/destination/toIteMain?districtId=%d&districtName=%s",
                            gridModels.get(0).getDistrictID(), gridModels.get(0).getUrl()));
                    break;
                case 2:
                    TraceUtil.logCode("c_guide_book");
                    // The url is URI-encoded and followed directly by the district id, so url abc
                    // with id 5 gives #summary/abc5/0.html.
                    GSH5Util.openH5Page(fragment.getActivity(), "", "destination/destination/index.html#summary/%s%d/0.html",
                            Uri.encode(gridModels.get(0).getUrl()), gridModels.get(0).getDistrictID());
                    break;
                case 3:
                    // Here the district id is passed as a string, while the other branches pass it
                    // as an integer.
                    GSH5Util.openH5Page(fragment.getActivity(), "", GSH5Url.guideUrl,
                            String.valueOf(gridModels.get(0).getDistrictID()));
                    break;
                case 1:
                    // Opened through openUrl with a deep link rather than openH5Page. Trace codes
                    // are logged only for types 2 and 1.
                    GSH5Util.openUrl(fragment.getActivity(), String.format("ctrip://wireless/destination/toWikiDetail?districtname=%s&cyDestId=%d",
                            gridModels.get(0).getUrl(), gridModels.get(0).getDistrictID()), "");
                    TraceUtil.logCode("c_raiders_order");
                    break;
            }
        }
    }
