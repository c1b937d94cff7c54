/*
 * Handles a tap on the explore picture. It logs c_picture, then opens either the explore detail
 * page carrying an extra value or the plain explore page, both for the presenter's located city.
 */
package ctrip.android.destination.view.gshome;

import android.net.Uri;
import android.view.View;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;

    class ExploreDefaultOnClickListener implements View.OnClickListener {
        final GSHomeFragmentV2 fragment;
        /**
         * Set at construction; decides which of the two explore URLs each tap builds.
         */
        final boolean withExtra;
        final String extra;

        ExploreDefaultOnClickListener(GSHomeFragmentV2 fragment, boolean withExtra, String extra) {
            this.fragment = fragment;
            this.withExtra = withExtra;
            this.extra = extra;
        }

        @Override
        public void onClick(View v) {
            TraceUtil.logCode("c_picture");

            if (withExtra) {
                // The located city is read again at each click, so a city changed after
                // construction is used. Its English name is URI-encoded, while the display name is
                // passed as is.
                GSH5Util.openH5Page(fragment.getActivity(), "", GSH5Url.getExploreDetailUrl(Uri.encode(fragment.presenter.getLocatedCity().cityNameEn),
                        fragment.presenter.getLocatedCity().cityName,
                        fragment.presenter.getLocatedCity().districtID,
                        extra, true));
            } else {
                GSH5Util.openH5Page(fragment.getActivity(), "", GSH5Url.getExploreUrl(Uri.encode(fragment.presenter.getLocatedCity().cityNameEn),
                        fragment.presenter.getLocatedCity().cityName,
                        fragment.presenter.getLocatedCity().districtID));
            }
        }
    }
