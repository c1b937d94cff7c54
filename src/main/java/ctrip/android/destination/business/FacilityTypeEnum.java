/*
 * Pairs each facility with the number used in replies and the text the form shows. Only getters
 * are defined, so a caller matching a number from a reply to a facility has to walk values().
 */
package ctrip.android.destination.business;

/**
 * The facilities a restaurant may have, as the error-report form lists them. A POI's info reply
 * names its facilities by these values, joined with '|' (e.g. "1|3"); the form shows and sends
 * their descriptions. NONE (-1) stands for no facility and is left out of the list.
 */
public enum FacilityTypeEnum {
    /**
     * The one entry with a negative value and empty text; the real facilities are numbered 1 to 5
     * with no gaps.
     */
    NONE(-1, ""),
    WIFI(1, "无线网络"),
    PARKING(2, "停车场"),
    PRIVATE_ROOM(3, "包间"),
    NO_SMOKING(4, "无烟区"),
    BABY_CHAIR(5, "儿童座椅");

    private final int value;
    private final String desc;

    FacilityTypeEnum(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
