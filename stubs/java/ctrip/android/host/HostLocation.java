/* Host stand-in: where the device is, for the host's location services. The setting host.location (system
   property) is "<latitude>,<longitude>[,<city>]" in decimal degrees (GCJ-02), e.g. "31.2304,121.4737,上海";
   the city is what reverse geocoding reports. Unset or unreadable, location is off. */
package ctrip.android.host;

public final class HostLocation {
    public final double latitude;
    public final double longitude;
    /** The city name, or "" when the setting names none. */
    public final String city;

    private HostLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    /** The configured location, or null when location is off. */
    public static HostLocation current() {
        String setting = System.getProperty("host.location");
        if (setting == null) {
            return null;
        }
        String[] parts = setting.split(",", 3);
        if (parts.length < 2) {
            return null;
        }
        try {
            return new HostLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                    parts.length > 2 ? parts[2].trim() : "");
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
