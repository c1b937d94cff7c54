/*
 * Sends the same four fields, in the same index order, as DistrictAirportAirlineSearchRequest, but
 * under a different service code, the one DistrictAirportBusSearchResponse also sets. All values
 * start at 0 or as an empty string, and none is marked required.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictAirportBusSearchRequest extends CtripBusinessBean implements Cloneable{
    //机场poiId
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
    public DistrictAirportBusSearchRequest() {
        poiId = 0;
        terminalId = 0;
        flag = 0;
        extension = "";
        // This value matches the one DistrictAirportBusSearchResponse sets; keep the two in step
        // when editing either.
        super.realServiceCode = "22011901";
    }
    @Override
    public DistrictAirportBusSearchRequest clone() {
        DistrictAirportBusSearchRequest o = null;
        try {
            o = (DistrictAirportBusSearchRequest)super.clone();
        }
        catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
