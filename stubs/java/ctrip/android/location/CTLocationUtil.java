/* Host stand-in: the host location service's cache of the last place located (see CTLocationManager; it
   holds while the setting host.location stays what it was then; with a new setting it holds that place, as the
   host has located before any module screen opens) and its helpers. Where the stand-in needs geography it uses coarse boxes (mainland China, less Hong Kong, Macau,
   Taiwan and the south of Korea), and it has no reverse geocoder beyond the configured place. */
package ctrip.android.location;

import android.content.Context;

import ctrip.android.host.HostLocation;
import ctrip.foundation.FoundationContextHolder;

public class CTLocationUtil {
    private static CTCoordinate2D coordinate;
    private static CTGeoAddress address;
    private static CTCtripCity city;
    private static String locatedWith;

    private static final double NONE = -180;

    /** Starts the cache of a new locating, for the current setting. */
    static void located(CTCoordinate2D newCoordinate, CTGeoAddress newAddress, CTCtripCity newCity) {
        locatedWith = System.getProperty("host.location");
        coordinate = newCoordinate;
        address = newAddress;
        city = newCity;
    }

    private static boolean current() {
        String setting = System.getProperty("host.location");
        HostLocation place = setting == null || setting.equals(locatedWith) ? null : HostLocation.current();
        if (place != null) {
            // The host has located before any module screen opens: its cache holds the setting's place.
            CTCoordinate2D at = new CTCoordinate2D(place.longitude, place.latitude);
            at.coordinateType = CTCoordinateType.GCJ02;
            located(at, place.city.isEmpty() ? null : addressOf(place, at), null);
            Context context = FoundationContextHolder.getContext();
            city = place.city.isEmpty() || context == null ? null : CTCtripCity.resolve(context, place.city);
        }
        return locatedWith != null && locatedWith.equals(setting);
    }

    static CTGeoAddress addressOf(HostLocation place, CTCoordinate2D coordinate) {
        CTGeoAddress address = new CTGeoAddress();
        address.coordinate = coordinate;
        address.city = place.city;
        address.formattedAddress = place.city;
        return address;
    }

    public static CTGeoAddress getCachedGeoAddress() {
        return current() ? address : null;
    }

    public static String getCachedFormattedAddress() {
        CTGeoAddress cached = getCachedGeoAddress();
        return cached == null ? "" : cached.formattedAddress;
    }

    public static CTCoordinate2D getCachedCoordinate() {
        return current() ? coordinate : null;
    }

    public static CTCoordinate2D getLastCoordinate() {
        return getCachedCoordinate();
    }

    public static double getCachedLatitude() {
        CTCoordinate2D cached = getCachedCoordinate();
        return cached == null ? NONE : cached.latitude;
    }

    public static double getCachedLongitude() {
        CTCoordinate2D cached = getCachedCoordinate();
        return cached == null ? NONE : cached.longitude;
    }

    /** The host's city last located, or null. */
    public static CTCtripCity.CityEntity getLastCity() {
        return !current() || city == null || city.CityEntities.isEmpty() ? null : city.CityEntities.get(0);
    }

    public static CTCountryType getCachedCountryType() {
        CTCoordinate2D cached = getCachedCoordinate();
        if (cached == null) {
            return CTCountryType.UNKNOWN;
        }
        if (city != null) {
            return city.LBSType;
        }
        return isDemosticLocation(cached) ? CTCountryType.Domestic : CTCountryType.Overseas;
    }

    /** The address of a coordinate: the configured place's, when the coordinate is that place; else null. */
    public static CTGeoAddress getAddrByCoordinate(Context context, double latitude, double longitude) {
        HostLocation place = HostLocation.current();
        if (place == null || place.city.isEmpty() || Math.abs(place.latitude - latitude) > 0.01
                || Math.abs(place.longitude - longitude) > 0.01) {
            return null;
        }
        CTCoordinate2D at = new CTCoordinate2D(longitude, latitude);
        at.coordinateType = CTCoordinateType.GCJ02;
        return addressOf(place, at);
    }

    /** No mock locations here. */
    public static CTCoordinate2D getMockCoordinate() {
        return null;
    }

    public static void setSysMockEnable(boolean enable) {
    }

    public static boolean isLocationServiceAvailable() {
        return HostLocation.current() != null;
    }

    public static boolean isLocationFeatureEnabled(Context context) {
        return isLocationServiceAvailable();
    }

    private static boolean within(CTCoordinate2D c, double south, double north, double west, double east) {
        return c != null && c.latitude >= south && c.latitude <= north && c.longitude >= west && c.longitude <= east;
    }

    public static boolean isTaiwanLocation(CTCoordinate2D c) {
        return within(c, 21.8, 25.4, 119.3, 122.1);
    }

    private static boolean isSpecialRegion(CTCoordinate2D c) {
        return isTaiwanLocation(c) || within(c, 22.13, 22.57, 113.82, 114.45) || within(c, 22.10, 22.22, 113.52, 113.60);
    }

    public static boolean isDemosticLocation(CTCoordinate2D c) {
        return within(c, 18.0, 53.6, 73.5, 135.1) && !isSpecialRegion(c) && !within(c, 33.0, 38.7, 124.6, 131.0);
    }

    public static boolean isOverseaLocation(CTCoordinate2D c) {
        return c != null && !isDemosticLocation(c);
    }
}
