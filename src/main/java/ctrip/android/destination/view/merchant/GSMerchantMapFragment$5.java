/*
 * Receives the result of a location request started by the map fragment. When ignoreLocation is
 * set, either outcome only clears the flag, so exactly one callback is swallowed. Otherwise a
 * failure shows a dialog with a retry button and closes the location_dialog progress, and a
 * success shows the cached location.
 */
package ctrip.android.destination.view.merchant;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.support.IGSLocalCallBack;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.business.viewmodel.CityModel;

class GSMerchantMapFragment$5
    implements IGSLocalCallBack
{
    final GSMerchantMapFragment fragment;

    GSMerchantMapFragment$5(GSMerchantMapFragment paramGSMerchantMapFragment)
    {
        this.fragment = paramGSMerchantMapFragment;
    }

    @Override
    public void onFail(CTLocation.CTLocationFailType paramCTLocationFailType)
    {
        if (this.fragment.ignoreLocation) this.fragment.ignoreLocation = false;
        else {
            DialogHelper.showDialog(this.fragment.getActivity(), this.fragment.getString(2131298619), this.fragment.getString(2131299226), this.fragment.getString(2131300150), new GSMerchantMapFragment$5$1(this), null);

            ((CtripBaseActivityV2)this.fragment.getActivity()).removeProcessDialog("location_dialog");
        }
    }

    @Override
    public void onSucess(CityModel paramCityModel, CTGeoAddress paramCTGeoAddress)
    {
        if (this.fragment.ignoreLocation) this.fragment.ignoreLocation = false;
        else {
            // Success reads the position back through showCachedLocation rather than from the
            // CityModel or address passed in.
            this.fragment.removeProcessView();
            this.fragment.showCachedLocation();
        }
    }
}
