/*
 * Closes the temporary advert on tap. It records the hide time, asks the presenter to hide the
 * advert and logs c_ad_fullscreen_close, unless the tap is a fast repeat.
 */
package ctrip.android.destination.view.gshome;

import android.view.View;

import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CheckDoubleClick;

import java.util.Date;

    class HideTempAd implements View.OnClickListener {
        final GSHomeFragmentV2 fragment;

        HideTempAd(GSHomeFragmentV2 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            if (!CheckDoubleClick.isFastDoubleClick()) {
                // Stores epoch milliseconds under HIDE_TEMP_AD_TIME, the same unit the come-back
                // card stores.
                GSHomeFragmentV2.preferences.put("HIDE_TEMP_AD_TIME", new Date().getTime());
                fragment.presenter.hideTempAd();
            } else {
                return;
            } //  防抖
            // Reached only for an accepted tap, because the fast-repeat branch returns.
            TraceUtil.logCode("c_ad_fullscreen_close");
        }
    }
