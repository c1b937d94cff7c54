/*
 * Moves the home menu to an offset above the float advert, then calls the float and temporary
 * advert animations with true.
 */
package ctrip.android.destination.view.gshome;

import ctrip.business.util.DeviceInfoUtil;

    class ResumeFloatAdTimerTask implements Runnable {
        final GSHomeFragmentV2 fragment;

        ResumeFloatAdTimerTask(GSHomeFragmentV2 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // The offset is floatAdOffsetDip plus 20 dip, converted to pixels. For example, 60 dip
            // gives 120 px at a density of 2.
            fragment.homeMenu.to(DeviceInfoUtil.getPixelFromDip(GSHomeFragmentV2.floatAdOffsetDip + 20));
            fragment.animateFloatAd(true);
            fragment.animateTempAd(true);
        }
    }
