/*
 * Sends a list of BaseInt10Model entries for the service code that CyWikiInfoByDistrictIdResponse
 * also sets. The list starts empty, so callers add entries to it rather than assign one, and it
 * stays empty if nothing is added. clone replaces the copied list reference with the result of
 * BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.BaseInt10Model;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class CyWikiInfoByDistrictIdRequest extends CtripBusinessBean implements Cloneable{
    /**
     * 地区id列表
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "BaseInt10", type = SerializeType.List)
    public ArrayList<BaseInt10Model> districtIdsList;
    public CyWikiInfoByDistrictIdRequest() {
        districtIdsList=new ArrayList<BaseInt10Model>();
        super.realServiceCode = "22015801";
    }
    @Override
    public CyWikiInfoByDistrictIdRequest clone() {
        CyWikiInfoByDistrictIdRequest o = null;
        try {
            o = (CyWikiInfoByDistrictIdRequest)super.clone();
            // Overwrites the list reference the copy got from super.clone with the one
            // BusinessListUtil.cloneList returns for this instance.
            o.districtIdsList =  BusinessListUtil.cloneList(districtIdsList);
        }
        catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
