/* Host stand-in: what the host's location service reports, step by step; every step is optional. */
package ctrip.android.location;

public abstract class CTLocationListener {
    public void onCoordinateSuccess(CTCoordinate2D coordinate) {
    }

    public void onGeoAddressSuccess(CTGeoAddress address) {
    }

    public void onLocationCtripCity(CTCtripCity city) {
    }

    public void onLocationGeoAddressAndCtripCity(CTGeoAddress address, CTCtripCity city) {
    }

    public void onLocationFail(CTLocation.CTLocationFailType failType) {
    }
}
