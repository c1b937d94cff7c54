/*
 * Dispatches taps on the reservation grid by the image resource of the tapped model rather than by
 * its position. Each branch opens an H5 page built from the presenter's located city, the captured
 * city or the second city, then logs a trace code. A model whose image matches none of the four
 * keys is ignored.
 */
package ctrip.android.destination.view.gshome;

import android.net.Uri;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLogoTextSubTextModel;
import ctrip.android.destination.view.gshome.mvp.subviews.GSLogoTextSubtextView$ImageKeys;
import ctrip.android.destination.view.gshome.mvp.subviews.GSLogoTextSubtextView$LogoTextSubtextListener;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.viewmodel.CityModel;

import java.util.ArrayList;

    class OrderGridListener implements GSLogoTextSubtextView$LogoTextSubtextListener {
        final GSHomeFragmentV2 fragment;
        /**
         * Grid models in display order; the tapped index selects one, and that model's image
         * resource decides the action.
         */
        final ArrayList<GSLogoTextSubTextModel> models;
        final CityModel city;
        /**
         * Supplies the did query value for the traffic and service pages.
         */
        final CityModel secondCity;

        OrderGridListener(GSHomeFragmentV2 fragment, ArrayList<GSLogoTextSubTextModel> models, CityModel city, CityModel secondCity) {
            this.fragment = fragment;
            this.models = models;
            this.city = city;
            this.secondCity = secondCity;
        }

        @Override
        public void onGridWindowClicked(int index) {
            if (models.get(index).getImgRes() == GSLogoTextSubtextView$ImageKeys.SVG_LOCAL_GUIDE) {
                // Reads the presenter's current located city at click time, not the captured city,
                // and formats its district id into the guide URL pattern.
                GSH5Util.openUrl(fragment.getActivity(), String.format(GSH5Url.localGuideUrl, fragment.presenter.getLocatedCity().districtID), "");
                TraceUtil.logCode("c_local_guide");
            } else if (models.get(index).getImgRes() == GSLogoTextSubtextView$ImageKeys.SVG_VACATION) {
                // The district id comes from the fragment's resident district; only the city name
                // comes from the captured city.
                GSH5Util.openH5Page(fragment.getActivity(), "", GSH5Url.vacationUrl, GSHomeFragmentV2.getResidentDistrictId(), city.cityName);
                TraceUtil.logCode("c_reserve_service");
            } else if (models.get(index).getImgRes() == GSLogoTextSubtextView$ImageKeys.SVG_FLIGHT) {
                // In this branch the trace code is logged before the page opens, while the other
                // branches log after.
                TraceUtil.logCode("c_reserve_traffic");
                // The English name is URI-encoded and followed directly by the district id. For
                // example, Xi An with id 7 gives Xi%20An7.html, with the second city's id as did.
                GSH5Util.openH5Page(fragment.getActivity(), "", "destination/destination/index.html#place/traffic/%s%d.html?did=%d",
                        Uri.encode(city.cityNameEn), city.districtID, secondCity.districtID);
            } else if (models.get(index).getImgRes() == GSLogoTextSubtextView$ImageKeys.SVG_SERVICE) {
                GSH5Util.openH5Page(fragment.getActivity(), "", "destination/destination/index.html#place/service/%s%d.html?did=%d",
                        Uri.encode(city.cityNameEn), city.districtID, secondCity.districtID);
                TraceUtil.logCode("c_reserve_vacation");
            }
        }
    }
