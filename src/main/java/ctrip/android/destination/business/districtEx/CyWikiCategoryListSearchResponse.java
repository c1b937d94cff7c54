/*
 * Receives a list of CywikiCategoryModelModel entries for the service code shared with
 * CyWikiCategoryListSearchRequest. The constructor starts the list empty rather than null. clone
 * gives the copy the list that BusinessListUtil.cloneList builds from this one, in place of the
 * reference super.clone carried over.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.CywikiCategoryModelModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class CyWikiCategoryListSearchResponse extends CtripBusinessBean implements Cloneable{
    /**
     * 分类列表
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "CywikiCategoryModel", type = SerializeType.List)
    public ArrayList<CywikiCategoryModelModel> categoryList;
    public CyWikiCategoryListSearchResponse() {
        categoryList=new ArrayList<CywikiCategoryModelModel>();
        super.realServiceCode = "22015601";
    }
    @Override
    public CyWikiCategoryListSearchResponse clone() {
        CyWikiCategoryListSearchResponse o = null;
        try {
            o = (CyWikiCategoryListSearchResponse)super.clone();
            // Runs only after super.clone succeeds; if either call throws, the catch logs it and
            // the method returns whatever o holds at that point.
            o.categoryList =  BusinessListUtil.cloneList(categoryList);
        }
        catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
