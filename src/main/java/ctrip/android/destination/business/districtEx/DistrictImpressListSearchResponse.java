/*
 * Response bean for service code "22012401", matching DistrictImpressListSearchRequest, returning
 * a totalCount, a list of UserImpressItemModel entries, a flag and an extension string. Unlike
 * DistrictHotCityListSearchResponse, the count sits at index 0 and the list at index 1. clone sets
 * the copy's list from BusinessListUtil.cloneList rather than keeping what super.clone() produced.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.UserImpressItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictImpressListSearchResponse extends CtripBusinessBean implements Cloneable {

   @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
   public int totalCount = 0;

   /**
    * Initialized to an empty list, so a fresh response can be iterated without a null check.
    */
   @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "UserImpressItem", type = SerializeType.List)
   public ArrayList<UserImpressItemModel> userImpressList = new ArrayList<UserImpressItemModel>();

   @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
   public int flag = 0;

   @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
   public String extension = "";

    public DistrictImpressListSearchResponse() {
        this.realServiceCode = "22012401";
    }

    /**
     * Null is returned only when super.clone() throws; a failure in cloneList is logged and leaves
     * the copy from super.clone() as the result.
     */
    public DistrictImpressListSearchResponse clone() {
        DistrictImpressListSearchResponse cloneObject = null;
        try {
            cloneObject = (DistrictImpressListSearchResponse) super.clone();
            cloneObject.userImpressList = BusinessListUtil.cloneList(this.userImpressList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObject;
    }
}
