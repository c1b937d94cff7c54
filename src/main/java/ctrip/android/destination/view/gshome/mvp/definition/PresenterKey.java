/*
 * String keys for latitude, longitude, version, come-back time, load status, residence city,
 * located city and wiki area. Only WIKIAREA's value differs from its field name.
 */
package ctrip.android.destination.view.gshome.mvp.definition;

public class PresenterKey {

    public static final String LAT = "LAT";
    public static final String LNG = "LNG";
    public static final String VER = "VER";
    public static final String COME_BACK_TIME = "COME_BACK_TIME";
    public static final String LOAD_STATUS = "LOAD_STATUS";
    public static final String RESIDENCE_CITY = "RESIDENCE_CITY";
    public static final String LOCATED_CITY = "LOCATED_CITY";
    public static final String WIKIAREA = "WIKI_AREA";

}
