/*
 * Sends an airport poiId and terminalId, plus a flag and a text extension, under the service code
 * DistrictAirportAirlineSearchResponse also sets. None of the four annotations is marked required,
 * and the constructor starts the integers at 0 and the extension as an empty string.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictAirportAirlineSearchRequest extends CtripBusinessBean implements Cloneable{
    //机场poi id
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int poiId;
    //航站楼id
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int terminalId;
    //扩展信息
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag;
    //扩展信息
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension;
    /**
     * Each field gets a non-null starting value here; with no list field, clone needs nothing
     * beyond super.clone.
     */
    public DistrictAirportAirlineSearchRequest() {
        poiId = 0;
        terminalId = 0;
        flag = 0;
        extension = "";
        super.realServiceCode = "22012201";
    }
    @Override
    public DistrictAirportAirlineSearchRequest clone() {
        DistrictAirportAirlineSearchRequest o = null;
        try {
            // A failure here is logged and turns into a null return.
            o = (DistrictAirportAirlineSearchRequest)super.clone();
        }
        catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
