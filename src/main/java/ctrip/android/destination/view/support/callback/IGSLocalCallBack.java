/*
 * Location result callback: onSuccess receives the resolved city model and geo address, while
 * onFail receives the location failure type.
 */
package ctrip.android.destination.view.support.callback;

import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.business.citylist.CityModel;

public interface IGSLocalCallBack {
    void onSuccess(CityModel cityModel, CTGeoAddress address);
    void onFail(CTLocation.CTLocationFailType failType);
}
