/*
 * Holds one summary group: a type, a fixed-length name, a list of DistrictSummaryDetailItemModel
 * entries and a flag. The list is the only collection field in these models, so clone() replaces
 * it after the shallow super.clone copy.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictSummaryItemModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(
            format = "",
            index = 0,
            length = 4,
            require = false,
            serverType = "Int32",
            type = SerializeType.Default
    )
    public int itemType = 0;

    /**
     * itemName is a Default String with fixed length 16.
     */
    @SerializeField(
            format = "",
            index = 1,
            length = 16,
            require = false,
            serverType = "String",
            type = SerializeType.Default
    )
    public String itemName = "";

    /**
     * The List type names its elements through serverType. The field starts as an empty list
     * rather than null.
     */
    @SerializeField(
            format = "",
            index = 2,
            length = 0,
            require = false,
            serverType = "DistrictSummaryDetailItem",
            type = SerializeType.List
    )
    public ArrayList<DistrictSummaryDetailItemModel> summaryDetailItemList = new ArrayList<>();

    @SerializeField(
            format = "",
            index = 3,
            length = 10,
            require = false,
            serverType = "Int32",
            type = SerializeType.Default
    )
    public int flag = 0;

    /**
     * Matches the realServiceCode of DistrictSummaryDetailItemModel.
     */
    public DistrictSummaryItemModel() {
        this.realServiceCode="21001101";
    }

    /**
     * super.clone copies the list reference, so the original and the copy would share one
     * ArrayList.
     */
    public DistrictSummaryItemModel clone() {
        DistrictSummaryItemModel ret = null;
        try {
            ret = (DistrictSummaryItemModel) super.clone();
            // Reassigns the list from BusinessListUtil.cloneList. If that call throws, ret is
            // already set and is returned still holding the original list. If super.clone throws,
            // the method returns null.
            ret.summaryDetailItemList = BusinessListUtil.cloneList(summaryDetailItemList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }
}
