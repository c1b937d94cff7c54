/* Host stand-in: the host's location service. Locating reports, on the main thread, the place of the
   setting host.location (ctrip.android.host.HostLocation): the coordinate, then (when the setting names
   a city) the address, and when asked for, the host's city. Unset, it reports "not enabled"; with no city
   named, the address step fails. */
package ctrip.android.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ctrip.android.host.HostLocation;

public class CTLocationManager {
    private static CTLocationManager instance;

    private final Context context;

    private CTLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CTLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new CTLocationManager(context);
        }
        return instance;
    }

    public void startLocating(CTLocationListener listener) {
        startLocating("", 15000, true, listener, true);
    }

    public void startLocating(int timeout, CTLocationListener listener, boolean needCtripCity) {
        startLocating("", timeout, true, listener, needCtripCity);
    }

    public void startLocating(String bizType, int timeout, boolean useCache, final CTLocationListener listener,
            final boolean needCtripCity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                locate(listener, needCtripCity);
            }
        });
    }

    private void locate(CTLocationListener listener, boolean needCtripCity) {
        HostLocation place = HostLocation.current();
        if (place == null) {
            listener.onLocationFail(CTLocation.CTLocationFailType.CTLocationFailTypeNotEnabled);
            return;
        }
        CTCoordinate2D coordinate = new CTCoordinate2D(place.longitude, place.latitude);
        coordinate.coordinateType = CTCoordinateType.GCJ02;
        CTLocationUtil.located(coordinate, null, null);
        listener.onCoordinateSuccess(coordinate);
        if (place.city.isEmpty()) {
            listener.onLocationFail(CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress);
            return;
        }
        CTGeoAddress address = CTLocationUtil.addressOf(place, coordinate);
        CTLocationUtil.located(coordinate, address, null);
        listener.onGeoAddressSuccess(address);
        if (needCtripCity) {
            CTCtripCity city = CTCtripCity.resolve(context, place.city);
            CTLocationUtil.located(coordinate, address, city);
            if (city != null) {
                listener.onLocationCtripCity(city);
            }
            listener.onLocationGeoAddressAndCtripCity(address, city);
        }
    }
}
