/*
 * Listener handed to the location progress view; it sets ignoreLocation so the next locator
 * callback is dropped.
 */
package ctrip.android.destination.view.merchant;

import android.view.View;

class GSMerchantMapFragment$4
    implements View.OnClickListener
{
    final GSMerchantMapFragment fragment;

    GSMerchantMapFragment$4(GSMerchantMapFragment paramGSMerchantMapFragment)
    {
        this.fragment = paramGSMerchantMapFragment;
    }

    @Override
    public void onClick(View paramView)
    {
        this.fragment.ignoreLocation = true;
    }
}
