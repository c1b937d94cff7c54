/*
 * Fades the title bar as the page scrolls and hides the temporary advert once scrolling stops.
 * Within the scroll threshold, the alphas of the bar background, title, search area and search
 * view follow the offset. Beyond it, the bar is opaque and the search area is gone.
 */
package ctrip.android.destination.view.gshome;

import android.view.View;

import ctrip.android.destination.view.widget.WatcherScrollView$OnScrollListener;

    class MScrollListener implements WatcherScrollView$OnScrollListener {
        final GSHomeFragmentV2 fragment;

        MScrollListener(GSHomeFragmentV2 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onScrollStopped() {
            // Hides the temporary advert only while it is visible.
            if (fragment.tempAdView.getVisibility() == View.VISIBLE) {
                fragment.presenter.hideTempAd();
            }
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Ratio of the vertical offset to the threshold, capped at 1.
            float alphaRate = (t / fragment.scrollThreshold >= 1 ? 1 : t / fragment.scrollThreshold);
            if (t <= fragment.scrollThreshold) {
                fragment.searchArea.setVisibility(View.VISIBLE);
                // Background alpha scales from 0 to 255 with the ratio, and the cap keeps it
                // within 255.
                fragment.titleBar.getBackground().setAlpha((int) (255 * alphaRate) <= 255 ? (int) (255 * alphaRate) : 255);
                // the title fades in faster than the bar, reaching full opacity at two thirds of the threshold
                float titleFade = 1 - alphaRate * 1.5f >= 0 ? 1 - alphaRate * 1.5f : 0;
                fragment.titleText.setAlpha(1 - titleFade >= 0 ? 1 - titleFade : 0);
                // The search area fades out twice as fast as the ratio grows and is fully
                // transparent from half the threshold on; the search view fades in linearly.
                fragment.searchArea.setAlpha(1 - alphaRate * 2f <= 0 ? 0 : 1 - alphaRate * 2f);
                fragment.searchView.setAlpha(alphaRate);
            } else {
                fragment.titleBar.getBackground().setAlpha(255);
                fragment.searchArea.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScrolling() {

        }
    }
