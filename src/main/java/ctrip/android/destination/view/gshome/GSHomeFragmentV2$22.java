/*
 * Listener for a nearby-travel grid panel. A tapped cell opens a web page chosen by its model's
 * resource type. The panel link opens the nearby travel page for the located city. Both callbacks
 * ignore rapid repeat taps and log a trace code.
 */
package ctrip.android.destination.view.gshome;

import android.net.Uri;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.submodels.GSGridPanelModel;
import ctrip.android.destination.view.gshome.mvp.subviews.GSGridPanelView$GridPanelListener;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Locale;

class GSHomeFragmentV2$22 implements GSGridPanelView$GridPanelListener {
    final GSHomeFragmentV2 fragment;
    /**
     * Models for the grid cells, read by the index the panel passes in.
     */
    final ArrayList models;

    GSHomeFragmentV2$22(GSHomeFragmentV2 fragment, ArrayList models) {
        this.fragment = fragment;
        this.models = models;
    }

    @Override
    public void onGridWindowClicked(int i) {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            GSGridPanelModel model = (GSGridPanelModel) models.get(i);
            // Resource types 12, 11, 18 and 13 each open a page. Any other type opens nothing, but
            // the trace code below is still logged.
            if (model.getResourceType()==12) {
                GSH5Util.openFormattedUrl(fragment.getActivity(), "", "food/index.html#foods/shanghai2/%d.html", new Object[]{Integer.valueOf(model.getDistrictID())});
            } else if (model.getResourceType()==11) {
                // Types 11 and 18 share one template and differ only in the first segment, sight
                // or resort. For district 5, type 11 gives #sight/0/5.html?fromtype=1.
                GSH5Util.openFormattedUrl(fragment.getActivity(), "", "destination/ttd/index.html#%s/%d/%d.html?fromtype=1", new Object[]{"sight", Integer.valueOf(0), Integer.valueOf(model.getDistrictID())});
            } else if (model.getResourceType()==18) {
                GSH5Util.openFormattedUrl(fragment.getActivity(), "", "destination/ttd/index.html#%s/%d/%d.html?fromtype=1", new Object[]{"resort", Integer.valueOf(0), Integer.valueOf(model.getDistrictID())});
            } else if (model.getResourceType()==13) {
                // Type 13 is formatted here with the default locale, then opened through
                // openUrlWithFlag with true rather than through openFormattedUrl.
                String strUrl = String.format(Locale.getDefault(), GSH5Url.DISTRICT_RESOURCE_URL, Integer.valueOf(model.getDistrictID()));
                GSH5Util.openUrlWithFlag(fragment.getActivity(), strUrl, "", true);
            }
            TraceUtil.logCode("c_near_travel");
        }
    }

    @Override
    public void onHyperLinkClicked() {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            // On the link path, the trace code is logged before navigating.
            TraceUtil.logCode("c_more_near_travel");
            // Location arguments follow the district ID directly. With no cached address they
            // become three empty strings.
            if(!StringUtil.emptyOrNull(CTLocationUtil.getCachedFormattedAddress())){
                GSH5Util.openFormattedUrl(fragment.getActivity(), "", GSH5Url.NEAR_TRAVEL_URL, Integer.valueOf(fragment.presenter.getLocatedCity().districtID)
                        , fragment.presenter.getLat(), fragment.presenter.getLng(),Uri.encode(CTLocationUtil.getCachedFormattedAddress()));
            }else{
                GSH5Util.openFormattedUrl(fragment.getActivity(), "", GSH5Url.NEAR_TRAVEL_URL, Integer.valueOf(fragment.presenter.getLocatedCity().districtID)
                        , "", "", "");
            }

        }
    }
}
