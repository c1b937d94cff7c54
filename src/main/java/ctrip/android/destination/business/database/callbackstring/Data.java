/*
 * Plain holder for one city record: a numeric id, a city name and an eName.
 */
package ctrip.android.destination.business.database.callbackstring;

public class Data
{
  public int city_id;
  public String city_name;
  public String eName;
}
