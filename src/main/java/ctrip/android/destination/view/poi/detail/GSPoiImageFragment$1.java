/*
 * Click listener for the back button. Each click leaves the fragment through
 * FragmentUtil.goBackFromFragment.
 */
package ctrip.android.destination.view.poi.detail;

import android.view.View;

import ctrip.android.destination.view.util.FragmentUtil;

class GSPoiImageFragment$1 implements View.OnClickListener {
    final GSPoiImageFragment fragment;
    GSPoiImageFragment$1(GSPoiImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentUtil.goBackFromFragment(fragment);
    }

}
