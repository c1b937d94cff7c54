/*
 * Opens the link of a tapped home slide and logs a trace code numbered by the slide's position.
 */
package ctrip.android.destination.view.gshome;

import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.submodels.GSHomeSlideModel;
import ctrip.android.destination.view.gshome.mvp.subviews.GSHomeSlideView$SlideListener;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;

    class SlideClickListener implements GSHomeSlideView$SlideListener {
        final GSHomeFragmentV2 fragment;
        final ArrayList<GSHomeSlideModel> slideModels;

        SlideClickListener(GSHomeFragmentV2 fragment, ArrayList<GSHomeSlideModel> slideModels) {
            this.fragment = fragment;
            this.slideModels = slideModels;
        }

        @Override
        public void onSlideClicked(int index) {
            // Trace codes are one-based: index 0 gives c_activities_ad01 and index 2 gives
            // c_activities_ad03. From index 9 on, the code gains a digit, for example
            // c_activities_ad010.
            String localCode = "c_activities_ad0" + (index + 1);

            // The index must lie within the list captured at construction, or get throws
            // IndexOutOfBoundsException.
            GSH5Util.openUrl(fragment.getActivity(), slideModels.get(index).getLinkUrl(), "");
            TraceUtil.logCode(localCode);
        }
    }
