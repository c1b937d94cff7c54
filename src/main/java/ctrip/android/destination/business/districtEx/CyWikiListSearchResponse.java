/*
 * Receives a list of CyWikiDataModel entries, held in the field categoryList, for the service code
 * shared with CyWikiListSearchRequest. The list starts empty, and clone gives the copy the list
 * BusinessListUtil.cloneList returns.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.CyWikiDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class CyWikiListSearchResponse extends CtripBusinessBean implements Cloneable{
    //列表
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "CyWikiData", type = SerializeType.List)
    public ArrayList<CyWikiDataModel> categoryList;
    public CyWikiListSearchResponse() {
        categoryList=new ArrayList<CyWikiDataModel>();
        super.realServiceCode = "22015401";
    }
    @Override
    public CyWikiListSearchResponse clone() {
        CyWikiListSearchResponse o = null;
        try {
            o = (CyWikiListSearchResponse)super.clone();
            // Executes only when super.clone has succeeded; otherwise o is still null and the
            // catch takes over.
            o.categoryList =  BusinessListUtil.cloneList(categoryList);
        }
        catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
