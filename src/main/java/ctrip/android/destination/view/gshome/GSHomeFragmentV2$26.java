/*
 * Handles taps on a two-cell local grid for the city captured at construction. Each cell opens an
 * H5 page with that city's district id and name and logs its own trace code.
 */
package ctrip.android.destination.view.gshome;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.subviews.GSLogoTextSubtextView$LogoTextSubtextListener;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.viewmodel.CityModel;

    class LocalGridListener implements GSLogoTextSubtextView$LogoTextSubtextListener {
        final GSHomeFragmentV2 fragment;
        final CityModel city;

        LocalGridListener(GSHomeFragmentV2 fragment, CityModel city) {
            this.fragment = fragment;
            this.city = city;
        }

        @Override
        public void onGridWindowClicked(int index) {
            // Only indices 0 and 1 are handled; any other index opens nothing and logs nothing.
            switch (index) {
                case 0:
                    GSH5Util.openH5Page(fragment.getActivity(), "", GSH5Url.localAskUrl, city.districtID, city.cityName);
                    TraceUtil.logCode("c_local_ask");
                    break;
                case 1:
                    // The district id and city name are passed in the order of the %d and %s
                    // placeholders. For example, district 2 named X yields
                    // districtId=2&districtName=X&hideLayer=1.
                    GSH5Util.openH5Page(fragment.getActivity(), "", "destination/events/index.html#/?districtId=%d&districtName=%s&hideLayer=1",
                            city.districtID, city.cityName);
                    TraceUtil.logCode("c_local_company");
                    break;
            }
        }
    }
