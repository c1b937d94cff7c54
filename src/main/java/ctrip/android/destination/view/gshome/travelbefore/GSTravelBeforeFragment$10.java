/*
 * Grid listener for a two-cell row that logs a trace code and then opens an H5 page, formatted
 * with the district ID and city name from the fragment's cityModel. Position 0 logs c_local_ask
 * and opens the local-ask page. Position 1 logs c_local_company and opens the events page.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.subviews.GSLogoTextSubtextView$LogoTextSubtextListener;
import ctrip.android.destination.view.util.TraceUtil;

class GSTravelBeforeFragment$10 implements GSLogoTextSubtextView$LogoTextSubtextListener
{
    final GSTravelBeforeFragment fragment;
    
    GSTravelBeforeFragment$10(final GSTravelBeforeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onGridWindowClicked(final int position) {
        switch (position) {
            case 0: {
                TraceUtil.logCode("c_local_ask");
                GSH5Util.openFormattedUrl(this.fragment.getActivity(), "", GSH5Url.LOCAL_ASK_URL, this.fragment.cityModel.districtID, this.fragment.cityModel.cityName);
                break;
            }
            case 1: {
                TraceUtil.logCode("c_local_company");
                GSH5Util.openFormattedUrl(this.fragment.getActivity(), "", "destination/events/index.html#/?districtId=%d&districtName=%s&hideLayer=1", this.fragment.cityModel.districtID, this.fragment.cityModel.cityName);
                break;
            }
            // Any other position is ignored, so a third cell added to this grid would do nothing
            // on tap until it gets its own case here.
            default: {
                break;
            }
        }
    }
}
