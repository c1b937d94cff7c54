/*
 * Handles taps on a grid of logo-text items. It looks up the tapped item in the captured list and
 * compares its image resource key, not its position, against four known keys. Each matching branch
 * skips fast double taps through CheckDoubleClick, logs a trace code and opens an H5 page. Every
 * page uses the fragment's cityModel, and some branches also pass the current district ID.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.net.Uri;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLogoTextSubTextModel;
import ctrip.android.destination.view.gshome.mvp.subviews.GSLogoTextSubtextView$ImageKeys;
import ctrip.android.destination.view.gshome.mvp.subviews.GSLogoTextSubtextView$LogoTextSubtextListener;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CheckDoubleClick;

import java.util.ArrayList;

class GSTravelBeforeFragment$11 implements GSLogoTextSubtextView$LogoTextSubtextListener
{
    final GSTravelBeforeFragment fragment;
    /**
     * The list that backs the grid. The position indexes straight into it, so it must match the
     * shown order and size, or get throws IndexOutOfBoundsException.
     */
    final ArrayList items;
    
    GSTravelBeforeFragment$11(final GSTravelBeforeFragment fragment, final ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }
    
    @Override
    public void onGridWindowClicked(final int position) {
        // Branches key on the image resource, so reordering the grid keeps each tap on the right
        // page. An item whose key matches none of the four does nothing.
        if (((GSLogoTextSubTextModel) this.items.get(position)).getImgRes() == GSLogoTextSubtextView$ImageKeys.SVG_LOCAL_GUIDE) {
            if (!CheckDoubleClick.isFastDoubleClick()) {
                TraceUtil.logCode("c_local_guide");
                GSH5Util.openUrl(this.fragment.getActivity(), String.format(GSH5Url.LOCAL_GUIDE_URL, this.fragment.cityModel.districtID), "");
            }
        }
        else if (((GSLogoTextSubTextModel) this.items.get(position)).getImgRes() == GSLogoTextSubtextView$ImageKeys.SVG_VACATION) {
            if (!CheckDoubleClick.isFastDoubleClick()) {
                TraceUtil.logCode("c_reserve_vacation");
                GSH5Util.openFormattedUrl(this.fragment.getActivity(), "", GSH5Url.VACATION_URL, GSTravelBeforeFragment.getCurrentDistrictId(), this.fragment.cityModel.cityName);
            }
        }
        else if (((GSLogoTextSubTextModel) this.items.get(position)).getImgRes() == GSLogoTextSubtextView$ImageKeys.SVG_FLIGHT) {
            if (!CheckDoubleClick.isFastDoubleClick()) {
                TraceUtil.logCode("c_reserve_traffic");
                // The URI-encoded English city name is written directly before the cityModel
                // district ID in the path, and the current district ID fills the did parameter.
                GSH5Util.openFormattedUrl(this.fragment.getActivity(), "", "destination/destination/index.html#place/traffic/%s%d.html?did=%d", Uri.encode(this.fragment.cityModel.cityNameEn), this.fragment.cityModel.districtID, GSTravelBeforeFragment.getCurrentDistrictId());
            }
        }
        else if (((GSLogoTextSubTextModel) this.items.get(position)).getImgRes() == GSLogoTextSubtextView$ImageKeys.SVG_SERVICE && !CheckDoubleClick.isFastDoubleClick()) {
            TraceUtil.logCode("c_reserve_service");
            GSH5Util.openFormattedUrl(this.fragment.getActivity(), "", "destination/destination/index.html#place/service/%s%d.html?did=%d", Uri.encode(this.fragment.cityModel.cityNameEn), this.fragment.cityModel.districtID, GSTravelBeforeFragment.getCurrentDistrictId());
        }
    }
}
