/*
 * Holds the current details of one point of interest: its numeric id and nine strings for the
 * Chinese and English names, address, ticket information, phone, opening hours, transit,
 * facilities and accepted cards. These are the same nine strings, under the same names, that
 * PoiCorrectInfoRequest carries. Here they sit at indices 1 to 9 rather than 2 to 10, because no
 * resource type comes between the id and the names. The constructor zeroes the id, empties every
 * string and sets realServiceCode. clone() is a plain super.clone() copy, because every field is
 * an int or a String.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessLogUtil;

public class PoiInfoFetchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 唯一poi数字id
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int globalPoiId;

    /**
     * poi标校-中文名称
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String cName;

    /**
     * poi标校-英文名称
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String eName;

    /**
     * poi标校-地址
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String address;

    /**
     * poi标校-门票信息
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String ticketInfo;

    /**
     * poi标校-电话
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String tel;

    /**
     * poi标校-开放时间
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String openTime;

    /**
     * poi标校-交通
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String transit;

    /**
     * poi标校-设施
     */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String facilities;

    /**
     * poi标校-信用卡
     */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String creditCards;

    /**
     * Every string starts empty rather than null, so a fresh instance can be read field by field
     * without null checks.
     */
    public PoiInfoFetchResponse() {
        this.globalPoiId = 0;
        this.cName = "";
        this.eName = "";
        this.address = "";
        this.ticketInfo = "";
        this.tel = "";
        this.openTime = "";
        this.transit = "";
        this.facilities = "";
        this.creditCards = "";
        // Same code as PoiInfoFetchRequest.
        this.realServiceCode = "22016301";
    }

    @Override
    public PoiInfoFetchResponse clone() {
        // Stays null if super.clone() throws.
        PoiInfoFetchResponse poiInfoFetchResponse = null;
        try {
            // The cast result is the whole copy; no field needs reassigning, because none is a
            // collection.
            poiInfoFetchResponse = (PoiInfoFetchResponse) super.clone();
        } catch (Exception e) {
            // The exception is only logged, so the caller gets null instead of a copy and sees no
            // exception.
            BusinessLogUtil.d("Exception", e);
        }
        return poiInfoFetchResponse;
    }
}
