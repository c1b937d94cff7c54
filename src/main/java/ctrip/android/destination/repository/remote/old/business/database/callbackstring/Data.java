/*
 * Plain data holder for a city id, city name and eName.
 */
package ctrip.android.destination.repository.remote.old.business.database.callbackstring;

public class Data {

    public int city_id;
    public String city_name;
    public String eName;
}
