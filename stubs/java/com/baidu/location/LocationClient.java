/* Vendor stand-in (Baidu location SDK): the location client. While started, each start or request gives
   the listeners, on the main thread, the place of the setting host.location (ctrip.android.host.HostLocation)
   as a GPS fix; with the setting unset, a TypeCriteriaException result (no location available). */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.host.HostLocation;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    /**
     * Options are dropped, so a scan span brings no periodic fixes as in the Baidu SDK; each start
     * or request gives one result.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    public void requestLocation() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                HostLocation place = HostLocation.current();
                BDLocation location = place == null ? new BDLocation(BDLocation.TypeCriteriaException, 0, 0, null)
                        : new BDLocation(BDLocation.TypeGpsLocation, place.latitude, place.longitude, place.city);
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
