/*
 * Receives two lists of DistrictAirportAirlineItemModel, at annotation indexes 0 and 1, together
 * with a flag and a text extension, for the service code shared with
 * DistrictAirportAirlineSearchRequest. Both lists have the same element type, so items from either
 * can go through the same handling code. The constructor starts both lists empty, and clone
 * replaces each one separately through BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictAirportAirlineItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictAirportAirlineSearchResponse extends CtripBusinessBean implements Cloneable{
    /**
     * 国内航班信息
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictAirportAirlineItem", type = SerializeType.List)
    public ArrayList<DistrictAirportAirlineItemModel> inChinaAirlineList;
    /**
     * 海外航班信息
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DistrictAirportAirlineItem", type = SerializeType.List)
    public ArrayList<DistrictAirportAirlineItemModel> overSeasAirlineList;
    //扩展信息
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag;
    //扩展信息
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension;
    public DistrictAirportAirlineSearchResponse() {
        inChinaAirlineList=new ArrayList<DistrictAirportAirlineItemModel>();
        overSeasAirlineList=new ArrayList<DistrictAirportAirlineItemModel>();
        // Scalar fields need no extra clone step, which is why only the two lists appear in clone.
        flag = 0;
        extension = "";
        super.realServiceCode = "22012201";
    }
    @Override
    public DistrictAirportAirlineSearchResponse clone() {
        DistrictAirportAirlineSearchResponse o = null;
        try {
            o = (DistrictAirportAirlineSearchResponse)super.clone();
            // Both lists are replaced in turn; if the first call throws, the second is skipped and
            // o keeps whatever super.clone put in overSeasAirlineList.
            o.inChinaAirlineList =  BusinessListUtil.cloneList(inChinaAirlineList);
            o.overSeasAirlineList =  BusinessListUtil.cloneList(overSeasAirlineList);
        }
        catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
