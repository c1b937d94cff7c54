/*
 * Holds the reply for service code 22009901: a list of DistrictDataSyncModelModel entries plus
 * flag and extension. The list starts empty, and clone gives the copy its own list.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictDataSyncModelModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictDataSyncResponse extends CtripBusinessBean implements Cloneable {
    /**
     * districtList is the first field, at index 0, and defaults to an empty list rather than null.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictDataSyncModel",
                    type = SerializeType.List)
    public ArrayList<DistrictDataSyncModelModel> districtList = new ArrayList<>();        // 目的地列表

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32",
                    type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictDataSyncResponse() {
        super.realServiceCode = "22009901";
    }

    @Override
    public DistrictDataSyncResponse clone() {
        DistrictDataSyncResponse cloneModel = null;
        try {
            cloneModel = (DistrictDataSyncResponse)super.clone();
            // The list is reassigned after super.clone so the two instances do not share one
            // ArrayList. If cloneList throws, the logged exception still lets the copy from
            // super.clone return.
            cloneModel.districtList = BusinessListUtil.cloneList(this.districtList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
