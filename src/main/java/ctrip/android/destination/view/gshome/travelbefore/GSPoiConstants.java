/*
 * Int codes only; GSPoiListFragment picks its page by them and treats any other value as sights.
 */
package ctrip.android.destination.view.gshome.travelbefore;

/** POI list types, by the POI type codes (sight 0, shopping 1, entertainment 2, restaurant 3). */
public class GSPoiConstants {
    public static final int VALUE_TYPE_SIGHT = 0;
    public static final int VALUE_TYPE_SHOPPING = 1;
    public static final int VALUE_TYPE_ENTERTAINMENT = 2;
    public static final int VALUE_TYPE_RESTAURANT = 3;
}
