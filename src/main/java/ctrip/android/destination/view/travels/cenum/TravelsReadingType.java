/*
 * Reading modes with a code and a display name. READING_TYPE_HIGH_PIC has code 1 and
 * READING_TYPE_COMMON_PIC has code 2, the reverse of their declaration order.
 */
package ctrip.android.destination.view.travels.cenum;

/**
 * 游记阅读模式枚举
 *
 */
public enum TravelsReadingType {
    READING_TYPE_INVALID(-1, "无效"), READING_TYPE_NO_PIC(0, "无图模式"), READING_TYPE_COMMON_PIC(2, "普通画质"), READING_TYPE_HIGH_PIC(
            1, "高清画质");


    public int type;
    public String typeName;

    TravelsReadingType(int value, String name) {
        this.type = value;
        this.typeName = name;
    }

    /**
     * An unknown code such as 3 yields READING_TYPE_INVALID rather than null, and -1 maps to the
     * same constant directly.
     */
    public static TravelsReadingType getReadingTypeByValue(int value) {
        TravelsReadingType type = TravelsReadingType.READING_TYPE_INVALID;
        for (TravelsReadingType readingType : TravelsReadingType.values()) {
            if (readingType.type == value) {
                type = readingType;
                break;
            }
        }

        return type;
    }
}
