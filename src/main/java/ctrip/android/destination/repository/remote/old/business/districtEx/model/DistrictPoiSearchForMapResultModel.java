/*
 * Wraps a map search response: a poiType and the list of DistrictPoiSearchForMapItemModel entries,
 * under the same service code those items set. clone copies the wrapper and gives the copy the
 * list BusinessListUtil.cloneList returns for itemList, returning null if super.clone throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class DistrictPoiSearchForMapResultModel extends CtripBusinessBean implements Cloneable {
    public DistrictPoiSearchForMapResultModel() {
        this.realServiceCode = "22013601";
    }

    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int poiType = 0;

    /**
     * Starts as an empty list, not null.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DistrictPoiSearchForMapItem", type = SerializeType.List)
    public ArrayList<DistrictPoiSearchForMapItemModel> itemList = new ArrayList<>();

    public DistrictPoiSearchForMapResultModel clone() {
        DistrictPoiSearchForMapResultModel ret = null;
        try {
            ret = (DistrictPoiSearchForMapResultModel) super.clone();
            ret.itemList = BusinessListUtil.cloneList(this.itemList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
