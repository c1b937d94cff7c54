/*
 * Receives a list of CyWikiDataModel entries for the service code shared with
 * CyWikiInfoByDistrictIdRequest. The constructor builds an empty list, so a fresh instance can be
 * iterated without a null check. clone pairs super.clone with BusinessListUtil.cloneList for the
 * list field.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.CyWikiDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class CyWikiInfoByDistrictIdResponse extends CtripBusinessBean implements Cloneable{
    /**
     * 元素
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "CyWikiData", type = SerializeType.List)
    public ArrayList<CyWikiDataModel> cyWikiDatasList;
    public CyWikiInfoByDistrictIdResponse() {
        cyWikiDatasList=new ArrayList<CyWikiDataModel>();
        super.realServiceCode = "22015801";
    }
    @Override
    public CyWikiInfoByDistrictIdResponse clone() {
        CyWikiInfoByDistrictIdResponse o = null;
        // If this call throws, o stays null and null is returned after logging; the list step
        // below is then skipped.
        try {
            o = (CyWikiInfoByDistrictIdResponse)super.clone();
            o.cyWikiDatasList =  BusinessListUtil.cloneList(cyWikiDatasList);
        }
        catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
