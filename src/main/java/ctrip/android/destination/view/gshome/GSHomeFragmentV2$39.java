/*
 * Opens the in-depth play page for the located city and logs c_more_depth_play.
 */
package ctrip.android.destination.view.gshome;

import android.net.Uri;
import android.view.View;

import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;

    class GateDepthPlayOnclickListener implements View.OnClickListener {
        final GSHomeFragmentV2 fragment;

        GateDepthPlayOnclickListener(GSHomeFragmentV2 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // The encoded English name is followed directly by the district id, so Paris with 3
            // gives #place/play/Paris3.html. The path is formatted before the call, so openH5Page
            // gets no extra arguments.
            GSH5Util.openH5Page(fragment.getActivity(), "", String.format("destination/destination/index.html#place/play/%s%d.html", Uri.encode(fragment.presenter.getLocatedCity().cityNameEn), fragment.presenter.getLocatedCity().districtID));
            TraceUtil.logCode("c_more_depth_play");
        }
    }
