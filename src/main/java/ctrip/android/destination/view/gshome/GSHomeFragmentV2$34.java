/*
 * Opens the search page from the top search bar after the fast-tap check and logs c_top_search.
 */
package ctrip.android.destination.view.gshome;

import android.view.View;

import ctrip.android.destination.view.gshome.mvp.definition.GSMode;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CheckDoubleClick;

    class TopSearchOnclickListener implements View.OnClickListener {
        final GSHomeFragmentV2 fragment;

        TopSearchOnclickListener(GSHomeFragmentV2 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            if (CheckDoubleClick.isFastDoubleClick()) return;
            // The second argument is true only in Travelling mode; Residence or any other mode
            // passes false.
            fragment.presenter.goToSearchPage(
                    1,
                    fragment.presenter.getMode() == GSMode.Travelling);
            TraceUtil.logCode("c_top_search");
        }
    }
