/*
 * POI kinds with numeric codes. EMPTY and UNKNOWN also set id equal to their code, while the
 * others leave id at 0.
 */
package ctrip.android.destination.view.travels.cenum;

/**
 * 游记POI枚举值
 */
public enum TravelsPoiType {
    EMPTY(-1, -1),
    UNKNOWN(0, 0),
    SIGHT(1),
    HOTEL(2),
    SHOPPING(3),
    REST(4),
    DESTINATION(5);

    public int type;
    public int id;

    TravelsPoiType(int type) {
        this.type = type;
    }

    TravelsPoiType(int type, int id) {
        this.type = type;
        this.id = id;
    }

    /**
     * Returns null for codes that match no constant, such as 6, unlike SpotTypeEnum, which falls
     * back to UNKNOWN.
     */
    public static TravelsPoiType getPoiType(int type) {
        TravelsPoiType poiType = null;
        for (TravelsPoiType itemPoiType : TravelsPoiType.values()) {
            if (itemPoiType.type == type) {
                poiType = itemPoiType;
                break;
            }
        }

        return poiType;
    }

}
