/*
 * Location button listener: shows the cached location when the cache is usable, otherwise starts a
 * fresh location request with its progress view.
 */
package ctrip.android.destination.view.merchant;

import android.view.View;

import ctrip.android.destination.view.support.CityModelHelper;

class GSMerchantMapFragment$3
    implements View.OnClickListener
{
    final GSMerchantMapFragment fragment;

    GSMerchantMapFragment$3(GSMerchantMapFragment paramGSMerchantMapFragment)
    {
        this.fragment = paramGSMerchantMapFragment;
    }

    @Override
    public void onClick(View paramView)
    {
        if (CityModelHelper.isLocationCacheAvailable()) this.fragment.showCachedLocation(); else
            this.fragment.requestLocation();
    }
}
