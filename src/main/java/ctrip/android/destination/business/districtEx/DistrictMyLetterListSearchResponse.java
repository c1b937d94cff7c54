/*
 * Response bean holding a total count, a list of DistrictMyLetterItemModel entries, a flag and an
 * extension, paired with DistrictMyLetterListSearchRequest through the same service code. clone
 * takes the superclass copy and then gives it the list built by BusinessListUtil.cloneList in
 * place of the reference it carried over.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictMyLetterItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictMyLetterListSearchResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;
    /**
     * itemList starts as an empty list rather than null, so callers can iterate it before any
     * entries are filled in.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DistrictMyLetterItem", type = SerializeType.List)
    public ArrayList<DistrictMyLetterItemModel> itemList = new ArrayList<>();
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictMyLetterListSearchResponse() {
        super.realServiceCode = "22005501";
    }

    @Override // ctrip.business.CtripBusinessBean
    public DistrictMyLetterListSearchResponse clone() {
        // Declared outside the try so the catch can return it. It is null if super.clone threw, or
        // the copy as far as it got if cloneList threw afterwards.
        DistrictMyLetterListSearchResponse districtMyLetterListSearchResponse = null;
        try {
            districtMyLetterListSearchResponse = (DistrictMyLetterListSearchResponse) super.clone();
            // Replace the list reference that super.clone carried over with the list returned by
            // cloneList.
            districtMyLetterListSearchResponse.itemList = BusinessListUtil.cloneList(this.itemList);
            return districtMyLetterListSearchResponse;
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
            return districtMyLetterListSearchResponse;
        }
    }
}
