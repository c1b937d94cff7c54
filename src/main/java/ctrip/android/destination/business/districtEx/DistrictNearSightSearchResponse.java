/*
 * Response bean holding a list of NearSightItemModel entries, a flag and an extension, paired with
 * DistrictNearSightSearchRequest by service code. clone copies the bean through the superclass and
 * then gives the copy the list returned by BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.NearSightItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictNearSightSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * The list is the first field (index 0), and this response carries no total count beside it,
     * unlike the other list responses here. It starts empty rather than null.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "NearSightItem", type = SerializeType.List)
    public ArrayList<NearSightItemModel> sightItemList = new ArrayList<>();
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictNearSightSearchResponse() {
        super.realServiceCode = "22000301";
    }

    @Override // ctrip.business.CtripBusinessBean
    public DistrictNearSightSearchResponse clone() {
        // Declared before the try so the catch returns null if super.clone failed, or the partial
        // copy if cloneList failed.
        DistrictNearSightSearchResponse districtNearSightSearchResponse = null;
        try {
            districtNearSightSearchResponse = (DistrictNearSightSearchResponse) super.clone();
            // Give the copy the list from cloneList in place of the reference that super.clone
            // carried over.
            districtNearSightSearchResponse.sightItemList = BusinessListUtil.cloneList(this.sightItemList);
            return districtNearSightSearchResponse;
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
            return districtNearSightSearchResponse;
        }
    }
}
