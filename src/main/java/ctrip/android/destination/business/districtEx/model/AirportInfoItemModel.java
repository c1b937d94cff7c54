/*
 * Compact airport record with an id, name, three-letter code and the district it sits in, set to
 * its own gateway service code; clone returns the copy from super.clone(), or null if that throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class AirportInfoItemModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int airportId = 0; //机场id

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String airportName = ""; //机场名字

    /**
     * The two string fields use the Dynamic type with length 0, while the two Int32 fields use
     * length 10.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String threeCode = ""; //机场三字码

    /**
     * Unlike AirportItemModel, this record has no rating, position or service flags, only the ids
     * and names that link the airport to its district.
     */
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0; //机场所在的区域id

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = ""; //机场所在的区域名字

    public AirportInfoItemModel() {
        super.realServiceCode = "22011801";//网关service 地址
    }

    @Override
    public AirportInfoItemModel clone() {
        AirportInfoItemModel clone = null;
        try {
            clone = (AirportInfoItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }
}
