/*
 * Holds the reply to the tag lookup: a tagList of DistrictAskTagModel entries, a flag and an
 * extension string. Its realServiceCode matches DistrictAskTagSearchRequest. clone() copies the
 * base object, then reassigns tagList with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictAskTagModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictAskTagSearchResponse extends CtripBusinessBean implements Cloneable {

    public DistrictAskTagSearchResponse() {
        super.realServiceCode = "22009601";
    }

    /**
     * tagList starts as an empty ArrayList at index 0, so a new instance gives an empty list, not
     * null.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictAskTag", type = SerializeType.List)
    public ArrayList<DistrictAskTagModel> tagList = new ArrayList<>();

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @Override // java.lang.Object
    public DistrictAskTagSearchResponse clone() {
        DistrictAskTagSearchResponse districtAskTagSearchResponse = null;
        try {
            districtAskTagSearchResponse = (DistrictAskTagSearchResponse) super.clone();
            districtAskTagSearchResponse.tagList = BusinessListUtil.cloneList(this.tagList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return districtAskTagSearchResponse;
    }
}
