/*
 * Carries one destination travel journal entry as 24 annotated fields at positions 0 to 23,
 * covering an id, a title, image URLs, counters, author details, times, travel facts and flags.
 * Int32 fields declare length 10 or 4, DateTime fields are kept as 14-character Strings, and texts
 * are Dynamic Strings with length 0. The constructor sets the service code, and clone returns a
 * copy, or null after a logged failure.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地游记Item
 */
public class DistrictJournalItemModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int journalId = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String journalTitle = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String coverImageUrl = "";

    /**
     * fromType, journalType, label, daysCount and picCount declare length 4, not the 10 used by
     * journalId and the counters. The Java type is int either way, so the field itself can still
     * hold any Int32.
     */
    @SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int fromType = 0;

    @SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int journalType = 0;

    @SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int loveCount = 0;

    @SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int commentCount = 0;

    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String authorName = "";

    /**
     * publishTime and lastUpdateTime are DateTime values held as Strings. yyyyMMddHHmmss has
     * 4+2+2+2+2+2 = 14 characters, which is the declared length.
     */
    @SerializeField(format = "yyyyMMddHHmmss", index = 8, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String publishTime = "";

    @SerializeField(format = "yyyyMMddHHmmss", index = 9, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String lastUpdateTime = "";

    /**
     * serverVersion is only stored; no comparison against it happens in this class.
     */
    @SerializeField(format = "", index = 10, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int serverVersion = 0;

    @SerializeField(format = "", index = 11, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int label = 0;

    /**
     * hasCollection defaults to false and declares length 1, like the other Boolean fields in this
     * package.
     */
    @SerializeField(format = "", index = 12, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean hasCollection = false;

    @SerializeField(format = "", index = 13, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int daysCount = 0;

    @SerializeField(format = "", index = 14, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int picCount = 0;

    @SerializeField(format = "", index = 15, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String tinyImageUrl = "";

    @SerializeField(format = "", index = 16, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int lookCount = 0;

    /**
     * travelDayCount is a String while daysCount at index 13 is an Int32, so the two are
     * independent fields and neither is derived from the other here.
     */
    @SerializeField(format = "", index = 17, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String travelDayCount = "";

    @SerializeField(format = "", index = 18, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String travelTime = "";

    @SerializeField(format = "", index = 19, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String travelFriend = "";

    /**
     * averagePrice is an int, so it carries whole numbers only, such as 350 but not 350.5.
     */
    @SerializeField(format = "", index = 20, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int averagePrice = 0;

    @SerializeField(format = "", index = 21, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String journalTag = "";

    @SerializeField(format = "", index = 22, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String authorAvatar = "";

    @SerializeField(format = "", index = 23, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String authorLevel = "";

    public DistrictJournalItemModel() {
        realServiceCode = "22003701";
    }
    @Override
    public DistrictJournalItemModel clone() {
        DistrictJournalItemModel cModel = null;
        try {
            cModel = (DistrictJournalItemModel) super.clone();
        } catch (Exception ex) {
            // The exception is logged and cModel stays null, which is what the caller receives.
            BusinessLogUtil.d("Exception", ex);
        }
        return cModel;
    }
}
