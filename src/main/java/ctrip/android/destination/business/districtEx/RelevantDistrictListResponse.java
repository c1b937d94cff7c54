/*
 * Response bean that holds the related destinations as a list of BasicDistrictInfoModel items and
 * uses the same gateway service code as the request bean; its clone also reassigns the list field.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.BasicDistrictInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class RelevantDistrictListResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Starts as an empty list rather than null, so a response with no entries loops zero times.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "BasicDistrictInfo", type = SerializeType.List)
    public ArrayList<BasicDistrictInfoModel> relevantDistrictList = new ArrayList<BasicDistrictInfoModel>(); //相关的目的地信息

    public RelevantDistrictListResponse() {
        super.realServiceCode = "22015901";//网关service 地址
    }

    @Override
    public RelevantDistrictListResponse clone() {
        RelevantDistrictListResponse clone = null;
        try {
            clone = (RelevantDistrictListResponse) super.clone();
            // If super.clone() throws, null is returned; if cloneList throws, the copy already
            // made is returned with the list field super.clone() left in it.
            clone.relevantDistrictList = BusinessListUtil.cloneList(relevantDistrictList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }
}
