/*
 * Opens a small advert's redirect URL when it is tapped, skipping fast repeated taps, and logs
 * c_business_koudai_bottom.
 */
package ctrip.android.destination.view.gshome;

import android.view.View;

import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLittleAdModel;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CheckDoubleClick;

    class GSLittleAdOnclickListener implements View.OnClickListener {
        final GSHomeFragmentV2 fragment;
        final GSLittleAdModel adModel;

        GSLittleAdOnclickListener(GSHomeFragmentV2 fragment, GSLittleAdModel adModel) {
            this.fragment = fragment;
            this.adModel = adModel;
        }

        @Override
        public void onClick(View v) {
            // A fast second tap returns before anything happens, so no duplicate page opens and no
            // duplicate trace code is logged.
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            GSH5Util.openUrl(fragment.getActivity(), adModel.getRedirectUrl(), "");
            TraceUtil.logCode("c_business_koudai_bottom");
        }
    }
