/*
 * Both coordinates are strings, null until assigned.
 */
package ctrip.android.destination.repository.remote.models.http;

/**
 * The user's location as sent with a city-list request.
 */
public class UserLatLng {
    public String latitude;
    public String longitude;
}
