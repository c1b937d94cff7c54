/*
 * Opens the weather page for the located city when the weather icon is tapped and logs
 * c_top_weather.
 */
package ctrip.android.destination.view.gshome;

import android.view.View;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;

    class WeatherIconOnclickListener implements View.OnClickListener {
        final GSHomeFragmentV2 fragment;

        WeatherIconOnclickListener(GSHomeFragmentV2 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // The English city name is passed to getWeatherUrl without URI encoding. The city is
            // read from the presenter at click time.
            GSH5Util.openUrl(fragment.getActivity(),
                    GSH5Url.getWeatherUrl(fragment.presenter.getLocatedCity().cityNameEn,
                            fragment.presenter.getLocatedCity().districtID), "");
            TraceUtil.logCode("c_top_weather");
        }
    }
