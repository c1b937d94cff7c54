/*
 * Button listener of the location-failure dialog; it starts a new location request through
 * requestLocation on the map fragment.
 */
package ctrip.android.destination.view.merchant;

import android.view.View;

class GSMerchantMapFragment$5$1
    implements View.OnClickListener
{
    final GSMerchantMapFragment$5 locationCallBack;

    GSMerchantMapFragment$5$1(GSMerchantMapFragment$5 paramGSMerchantMapFragment$5)
    {
        this.locationCallBack = paramGSMerchantMapFragment$5;
    }

    @Override
    public void onClick(View paramView)
    {
        this.locationCallBack.fragment.requestLocation();
    }
}
