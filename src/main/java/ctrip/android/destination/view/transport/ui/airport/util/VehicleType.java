/*
 * Lists the three ground transport kinds, each with a numeric code and a display title, and looks
 * them up by code.
 */
package ctrip.android.destination.view.transport.ui.airport.util;

public enum VehicleType{
    BUS(0, "机场大巴"),
    METRO(1, "地铁"),
    TAXI(2, "出租车");

    int typeCode;
    String title;

    VehicleType(int typeCode, String title) {
        this.typeCode = typeCode;
        this.title = title;
    }

    /**
     * Both lookups scan values() linearly and return null for any code other than 0, 1 or 2.
     */
    public static VehicleType getVehicleTypeType(int value) {
        VehicleType[] types = VehicleType.values();
        for (VehicleType t : types) {
            if (value == t.typeCode) {
                return t;
            }
        }
        return null;
    }

    public static String getVehiclName(int typeCode) {
        VehicleType[] types = VehicleType.values();
        for (VehicleType t : types) {
            if (typeCode == t.typeCode) {
                return t.title;
            }
        }
        return null;
    }
}
