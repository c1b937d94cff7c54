/*
 * Holds string constants only, with no behaviour; callers refer to an entry's code through these
 * names.
 */
package ctrip.android.destination.view.gshome.travelbefore;

/** Trace codes of the destination page before travelling, one for each of its entries. */
public class GSConstant {
    public static final String UBT_BETRIP_ALL_1 = "c_betrip_sight";
    public static final String UBT_BETRIP_ALL_2 = "c_betrip_restaurant";
    public static final String UBT_BETRIP_ALL_3 = "c_betrip_shopping";
    public static final String UBT_BETRIP_ALL_4 = "c_betrip_hotel";
    public static final String UBT_BETRIP_ALL_5 = "c_betrip_entertainment";
    public static final String UBT_BETRIP_ALL_6 = "c_betrip_journey_all";
    public static final String UBT_BETRIP_ALL_7 = "c_betrip_travelnotes_all";
    public static final String UBT_BETRIP_ALL_12 = "c_betrip_community_all";
    public static final String UBT_BETRIP_ALL_13 = "c_betrip_booking_all";
}
