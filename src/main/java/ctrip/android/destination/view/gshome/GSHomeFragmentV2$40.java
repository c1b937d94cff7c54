/*
 * Opens the search page from the visa icon with the arguments 3 and false, then logs
 * c_top_outentrance.
 */
package ctrip.android.destination.view.gshome;

import android.view.View;

import ctrip.android.destination.view.util.TraceUtil;

    class SearchVisaIconListener implements View.OnClickListener {
        final GSHomeFragmentV2 fragment;

        SearchVisaIconListener(GSHomeFragmentV2 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // Passes fixed arguments whatever the mode, and has no fast-tap check, unlike the top
            // search listener.
            fragment.presenter.goToSearchPage(
                    3,
                    false);
            TraceUtil.logCode("c_top_outentrance");
        }
    }
