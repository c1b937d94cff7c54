/*
 * Listener for a grid panel of nearby cities. Tapping a cell jumps to that city's destination main
 * screen. The link opens a nearby city list web page for the city captured when the listener was
 * built. Both callbacks ignore rapid repeat taps.
 */
package ctrip.android.destination.view.gshome;

import android.net.Uri;

import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.submodels.GSGridPanelModel;
import ctrip.android.destination.view.gshome.mvp.subviews.GSGridPanelView$GridPanelListener;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.view.urihandle.IntentHandlerUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.business.viewmodel.CityModel;

import java.util.ArrayList;

class GSHomeFragmentV2$20 implements GSGridPanelView$GridPanelListener {
    final GSHomeFragmentV2 fragment;
    /**
     * City fixed at construction. The link uses it rather than the presenter's current located
     * city, so a later city change does not alter the link target.
     */
    final CityModel city;
    /**
     * Grid models addressed by cell index; each is cast to GSGridPanelModel to read its district
     * ID.
     */
    final ArrayList models;

    GSHomeFragmentV2$20(GSHomeFragmentV2 fragment, ArrayList models, CityModel city) {
        this.fragment = fragment;
        this.models = models;
        this.city = city;
    }

    @Override
    public void onGridWindowClicked(int i) {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            IntentHandlerUtil.isJumpByUrl(String.format("ctrip://wireless/destination/toDestMain?districtId=%d"
                    , Integer.valueOf(((GSGridPanelModel) models.get(i)).getDistrictID())));
            TraceUtil.logCode("c_near_recommendation_homepage_homecity");
        }
    }

    @Override
    public void onHyperLinkClicked() {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            // Builds nearbycitylist/ followed by the encoded English name and the district ID. For
            // example, beijing with ID 1 gives nearbycitylist/beijing1.html.
            GSH5Util.openFormattedUrl(fragment.getActivity(), "", "destination/destination/index.html#place/nearbycitylist/%s%d.html", new Object[]{Uri.encode(city.cityNameEn), Integer.valueOf(city.districtID)});
            TraceUtil.logCode("c_more_near_recommendation_homepage_homecity");
        }
    }
}
