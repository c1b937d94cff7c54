/*
 * Holds one flight record: airline code and name, flight number, take-off and landing times,
 * departure and arrival destination names, a comment status, a global POI id and the matching
 * order id. The ten fields carry SerializeField indexes 0 to 9 in declaration order, and clone
 * returns a shallow copy.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * The two time fields are strings in yyyyMMddHHmmss form, whose 4+2+2+2+2+2 digits make up the
 * declared length 14; orderId is a String of type Default with length 10, unlike the other
 * strings, which are Dynamic with length 0.
 */
public class FlightModelModel extends CtripBusinessBean implements Cloneable {

    public FlightModelModel() {
        // Each instance is given this fixed service code through the inherited realServiceCode
        // field.
        super.realServiceCode = "22008701";
    }

    //航空公司代码；0；
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String airlineCode = "";

    //航空公司名称；0；
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String airlineName = "";

    //航班号；0；
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String flightNo = "";

    //出发时间；14；
    @SerializeField(format = "yyyyMMddHHmmss", index = 3, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String takeOffTime = "";

    //到达时间；14；
    @SerializeField(format = "yyyyMMddHHmmss", index = 4, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String landingTime = "";

    //离开目的地；0；
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String takeOffDistrictName = "";

    //目标目的地;0;
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String landingDistrictName = "";

    //点评状态;10;
    @SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int commentStatus = 0;

    //当前目的地对应的点;10;
    @SerializeField(format = "", index = 8, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int globalPoiId = 0;

    //当前航班号对应的机票订单号；10；
    @SerializeField(format = "", index = 9, length = 10, require = false, serverType = "String", type = SerializeType.Default)
    public String orderId = "";

    @Override
    public FlightModelModel clone() {
        FlightModelModel newModel = null;
        try {
            newModel = (FlightModelModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        // Returns null after logging when super.clone throws; otherwise every field is a primitive
        // or a string, so the copy shares nothing mutable.
        return newModel;
    }
}
