/*
 * Response bean for service code "22007601", paired with DistrictHotCityListSearchRequest, holding
 * a list of DistrictHotCityItemModel entries, a totalCount, a flag and an extension string. The
 * list size and totalCount are separate values, and nothing in this bean ties one to the other.
 * clone gives the copy its list through BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictHotCityItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictHotCityListSearchResponse extends CtripBusinessBean implements Cloneable {
    
    /**
     * Starts as an empty list rather than null.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictHotCityItem", type = SerializeType.List)
    public ArrayList<DistrictHotCityItemModel> hotCityList = new ArrayList<DistrictHotCityItemModel>();

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictHotCityListSearchResponse() {
        this.realServiceCode = "22007601";
    }

    /**
     * The list is reassigned after super.clone(), so the copy's hotCityList is whatever cloneList
     * returns for this object's list. If either step throws, the exception is logged and the copy
     * built so far is returned, or null when super.clone() failed.
     */
    public DistrictHotCityListSearchResponse clone() {
        DistrictHotCityListSearchResponse cloneObject = null;
        try {
            cloneObject = (DistrictHotCityListSearchResponse) super.clone();
            cloneObject.hotCityList = BusinessListUtil.cloneList(this.hotCityList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObject;
    }
}
