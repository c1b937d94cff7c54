/*
 * Process-wide singleton that checks the device location setting and runs one-off locating
 * requests, caching the last coordinate, city id and city name. getLocation starts a request
 * through the Ctrip location manager and reports back to the caller's listener. On success it
 * first writes the cached fields, so the getters return the latest result afterwards.
 * isLocationServerEnabled reads system settings only and never touches the cache.
 */
package ctrip.android.destination.view.story.helper;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import ctrip.android.destination.view.story.listener.GSTripShootLocationListener;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;

public enum GSLocationMgr {
    INSTANCE;

    private GSLocationMgr() {
    }

    /**
     * Null until a successful getLocation result arrives; cityId and cityName keep 0 and the empty
     * string until a result carries a current city.
     */
    private CTCoordinate2D coordinate2D;
    private long cityId = 0;
    private String cityName = "";

    public CTCoordinate2D getCoordinate2D() {
        return coordinate2D;
    }

    public long getCityId() {
        return cityId;
    }
    public String getCityName() {
        return cityName;
    }


    /**
     * 系统是否设置了合适的位置信息服务
     *
     **/
    public boolean isLocationServerEnabled() {
        // From API 19 (KITKAT) the single LOCATION_MODE setting decides; older systems are checked
        // through the allowed-providers string, where any non-empty value counts as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = Settings.Secure.LOCATION_MODE_OFF;
            try {
                locationMode = Settings.Secure.getInt(CtripBaseApplication.getInstance().getApplicationContext().getContentResolver(),
                        Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                // A missing setting is treated as location being disabled.
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            String providers = Settings.Secure.getString(CtripBaseApplication.getInstance().getApplicationContext().getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(providers);
        }
    }

    public void getLocation(final GSTripShootLocationListener listener){
        CTLocationManager mLocationManager = CTLocationManager.getInstance(CtripBaseApplication.getInstance().getApplicationContext());
        //避免定位到模拟地址
        CTLocationUtil.setSysMockEnable(false);
        mLocationManager.startLocating("GS_DEST", 5000, false, new CTLocationListener() {
            @Override
            public void onLocationGeoAddressAndCtripCity(CTGeoAddress locationAddress, CTCtripCity ctripCity) {
                super.onLocationGeoAddressAndCtripCity(locationAddress, ctripCity);
                // A null city counts as a failure even if an address arrived, so no cached field
                // is changed on this path.
                if (ctripCity == null){
                    listener.onLocationFailure();
                }else {
                    CTCtripCity.RecommendPosition position=ctripCity.GsCurrentCity;
                    // Without a current-city position the previous cityId and cityName are kept
                    // and reported together with the new coordinate.
                    if (position!=null){
                        cityId=position.geoID;
                        cityName=position.geoCName;
                    }
                    coordinate2D = locationAddress.coordinate;
                    listener.onLocationSuccess(coordinate2D,cityId,cityName);
                }
            }

            @Override
            public void onLocationFail(CTLocation.CTLocationFailType failType) {

                super.onLocationFail(failType);
                // Both failure paths call onLocationFailure without a reason, so the fail type
                // does not reach the caller.
                listener.onLocationFailure();

            }

        }, true);

    }


}
