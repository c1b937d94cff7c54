/*
 * POI kinds, each carrying a numeric code, two drawables kept as res and grayRes, and a display
 * name. Lookup by code falls back to UNKNOWN instead of null, so callers always get an icon and a
 * name.
 */
package ctrip.android.destination.view.travels.cenum;

import ctrip.android.destination.R;

/**
 * POI类型枚举
 *
 */
public enum SpotTypeEnum {

    /**
     * UNKNOWN and DESTINATION share the same pair of location drawables.
     */
    UNKNOWN(0, R.drawable.gs_tr_note_location_pressed, R.drawable.gs_tr_note_location_normal,
            "这是哪里？"),
    SIGHT(1, R.drawable.gs_tr_note_sight_pressed, R.drawable.gs_tr_note_sight_normal, "景点"),
    HOTEL(2, R.drawable.gs_tr_note_hotel_pressed, R.drawable.gs_tr_note_hotel_normal, "酒店"),
    SHOPPING(3, R.drawable.gs_tr_note_shopping_pressed, R.drawable.gs_tr_note_shopping_normal, "购物"),
    REST(4, R.drawable.gs_tr_note_restaurant_pressed, R.drawable.gs_tr_note_restaurant_normal, "餐馆"),
    DESTINATION(5, R.drawable.gs_tr_note_location_pressed, R.drawable.gs_tr_note_location_normal,
            "这是哪里?"), AMUSEMENT(6, R.drawable.gs_tr_note_joy_pressed,
            R.drawable.gs_tr_note_joy_normal, "娱乐"), TRANSPORT(7,
            R.drawable.gs_tr_note_airport_pressed, R.drawable.gs_tr_note_airport_normal, "机场"), RAILWAY(
            8, R.drawable.gs_tr_note_railway_pressed, R.drawable.gs_tr_note_railway_normal, "火车站"), BUS(9,
            R.drawable.gs_tr_note_bus_pressed, R.drawable.gs_tr_note_bus_normal, "汽车站"), HARBOR(10,
            R.drawable.gs_tr_note_harbor_pressed, R.drawable.gs_tr_note_harbor_normal, "港口");

    public int type;
    public int res;
    public int grayRes;
    public String name;

    SpotTypeEnum(int type, int res, int grayRes, String name) {
        this.type = type;
        this.res = res;
        this.grayRes = grayRes;
        this.name = name;
    }

    /**
     * Linear scan over all constants: code 3 returns SHOPPING, while 11 or -1 matches nothing and
     * yields UNKNOWN.
     */
    public static SpotTypeEnum getSpotEnumByType(int type) {
        SpotTypeEnum sp = UNKNOWN;
        for (SpotTypeEnum spotEnum : SpotTypeEnum.values()) {
            if (spotEnum.type == type) {
                sp = spotEnum;
                break;
            }
        }

        return sp;
    }

    /**
     * Wraps dest in fixed text and reads none of this constant's fields, so every constant returns
     * the same result for the same dest.
     */
    public String getDestName(String dest) {
        return "这是" + dest + "哪里？";
    }

}
