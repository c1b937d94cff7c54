/*
 * Switches the home screen to the captured city. After the fast-tap check it shows the loading
 * view and logs a code for the current mode. It then hides the modules, records the city in
 * history, sets it as the located city, sends the main requests and focuses the head view for the
 * mode.
 */
package ctrip.android.destination.view.gshome;

import android.view.View;

import ctrip.android.destination.view.gshome.mvp.definition.GSMode;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.business.viewmodel.CityModel;

    class GSHomeFragmentChangeCityListener implements View.OnClickListener {
        final GSHomeFragmentV2 fragment;
        final CityModel city;

        GSHomeFragmentChangeCityListener(GSHomeFragmentV2 fragment, CityModel city) {
            this.fragment = fragment;
            this.city = city;
        }

        @Override
        public void onClick(View v) {
            if (CheckDoubleClick.isFastDoubleClick()) { return; }
            fragment.presenter.toggleLoadingView(true);

            if (fragment.presenter.getMode() == GSMode.Residence) {
                TraceUtil.logCode("c_find_homecity_change");
            } else {
                TraceUtil.logCode("c_find_traveling_change");
            }

            // sendMainRequestsWithMode takes no city argument, so the new city is set on the
            // presenter before the requests are sent.
            fragment.presenter.hideModulesAfterCityChange();
            fragment.presenter.addOneHistoryCity(city);
            fragment.presenter.setLocatedCity(city);
            fragment.presenter.sendMainRequestsWithMode();

            // The mode is read again after the requests start, and the head view matching it at
            // that point is focused.
            if (fragment.presenter.getMode() == GSMode.Residence) {
                fragment.focusView(fragment.residenceHeadView);
            } else {
                fragment.focusView(fragment.travelHeadView);
            }
        }
    }
