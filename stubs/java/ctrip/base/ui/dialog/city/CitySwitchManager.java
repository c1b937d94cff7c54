/* Host stand-in: the host's city switcher, without its dialog: it locates the user through the
   host's location service and hands back the city found there as the recommended position (a city
   is geo category 6), or none when locating fails or finds no city. */
package ctrip.base.ui.dialog.city;

import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.foundation.FoundationContextHolder;

public class CitySwitchManager {
    private static final int GEO_CATEGORY_CITY = 6;
    private static final CitySwitchManager instance = new CitySwitchManager();

    public static CitySwitchManager getInstance() {
        return instance;
    }

    public void doJobWithoutDialog(String bizType, final OnCitySwitchWithoutDialogListener listener) {
        CTLocationManager.getInstance(FoundationContextHolder.getContext()).startLocating(bizType, 15000, true,
                new CTLocationListener() {
                    @Override
                    public void onLocationGeoAddressAndCtripCity(CTGeoAddress address, CTCtripCity city) {
                        CTCtripCity.RecommendPosition position = city == null ? null : city.GsCurrentCity;
                        if (position != null) {
                            position.geoCategoryID = GEO_CATEGORY_CITY;
                        }
                        listener.onHandleFinished(new OnCitySwitchWithoutDialogListener.Result(position));
                    }

                    @Override
                    public void onLocationFail(CTLocation.CTLocationFailType failType) {
                        listener.onHandleFinished(new OnCitySwitchWithoutDialogListener.Result(null));
                    }
                }, true);
    }
}
