/*
 * Receives one page of DistrictActivityItemModel results for the service code shared with
 * DistrictActivitySearchRequest, together with totalCount, a flag and a text extension. The
 * integers start at 0, the string empty and the list empty. clone copies through super.clone and
 * then replaces itemList with the result of BusinessListUtil.cloneList, leaving the other fields
 * as super.clone set them.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictActivityItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictActivitySearchResponse extends CtripBusinessBean implements Cloneable{
    //总条数
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount;
    /**
     * 结果集
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DistrictActivityItem", type = SerializeType.List)
    public ArrayList<DistrictActivityItemModel> itemList;
    //扩展信息
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag;
    //扩展信息
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension;
    public DistrictActivitySearchResponse() {
        totalCount = 0;
        itemList=new ArrayList<DistrictActivityItemModel>();
        flag = 0;
        extension = "";
        super.realServiceCode = "22002001";
    }
    @Override
    public DistrictActivitySearchResponse clone() {
        DistrictActivitySearchResponse o = null;
        try {
            o = (DistrictActivitySearchResponse)super.clone();
            // itemList is the only list field, so it is the only one handled here; totalCount,
            // flag and extension come from super.clone alone.
            o.itemList =  BusinessListUtil.cloneList(itemList);
        }
        catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
