/*
 * Holds one page of child destinations for a parent: the parent id, a total count, and the page's
 * items as BasicDistrictInfoModel entries. totalCount is a field of its own and is not derived
 * from districtList.size(), so nothing here keeps the two equal. The constructor zeroes the ints,
 * starts an empty list and sets realServiceCode. clone() copies through super.clone() and
 * reassigns only the list.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.BasicDistrictInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotSubDistrictListResponse extends CtripBusinessBean implements Cloneable {
    /**
     * 父级目的地ID
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int districtId;

    /**
     * 总条数
     */
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int totalCount;

    /**
     * 目的地列表
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "BasicDistrictInfo", type = ctrip.business.handle.annotation.SerializeType.List)
    public ArrayList<BasicDistrictInfoModel> districtList;

    public HotSubDistrictListResponse() {
        this.districtId = 0;
        this.totalCount = 0;
        this.districtList = new ArrayList();
        // Same code as HotSubDistrictListRequest, so the request and the reply share one service
        // code.
        this.realServiceCode = "22014601";
    }

    @Override
    public HotSubDistrictListResponse clone() {
        // Stays null if super.clone() throws, so the caller then receives null after the exception
        // is logged.
        HotSubDistrictListResponse hotSubDistrictListResponse = null;
        try {
            hotSubDistrictListResponse = (HotSubDistrictListResponse) super.clone();
            // Only districtList is reassigned; districtId and totalCount are primitives and stay
            // as super.clone() set them.
            hotSubDistrictListResponse.districtList = BusinessListUtil.cloneList(this.districtList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return hotSubDistrictListResponse;
    }
}
