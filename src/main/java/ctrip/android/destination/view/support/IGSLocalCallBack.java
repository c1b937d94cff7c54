/*
 * Receives the outcome of a location lookup: the city model and geocoded address on success, or
 * the failure type.
 */
package ctrip.android.destination.view.support;

import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.business.viewmodel.CityModel;

/**
 * 定位回调接口
 */
public interface IGSLocalCallBack {

    void onSucess(CityModel cityModel, CTGeoAddress address);

    void onFail(CTLocation.CTLocationFailType locationFailType);
}
