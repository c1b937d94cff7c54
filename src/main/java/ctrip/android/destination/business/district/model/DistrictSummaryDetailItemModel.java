/*
 * Holds one detail entry of id, name and flag. DistrictSummaryItemModel holds a list of these
 * under server type DistrictSummaryDetailItem. The constructor sets realServiceCode, and clone()
 * returns a shallow copy or null.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictSummaryDetailItemModel extends CtripBusinessBean implements Cloneable {

    /**
     * itemId and flag both use Int32 length 10, which fits any int value.
     */
    @SerializeField(
            format = "",
            index = 0,
            length = 10,
            require = false,
            serverType = "Int32",
            type = SerializeType.Default
    )
    public int itemId = 0;

    @SerializeField(
            format = "",
            index = 1,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String itemName = "";

    @SerializeField(
            format = "",
            index = 2,
            length = 10,
            require = false,
            serverType = "Int32",
            type = SerializeType.Default
    )
    public int flag = 0;

    /**
     * Same realServiceCode as DistrictSummaryItemModel, which contains these items.
     */
    public DistrictSummaryDetailItemModel() {
        this.realServiceCode="21001101";
    }

    /**
     * Shallow copy of an int, a String and an int. Logs and returns null on failure.
     */
    public DistrictSummaryDetailItemModel clone() {
        DistrictSummaryDetailItemModel ret = null;
        try {
            ret = (DistrictSummaryDetailItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }
}
