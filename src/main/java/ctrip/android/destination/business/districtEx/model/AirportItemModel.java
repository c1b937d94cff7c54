/*
 * Detailed airport record holding identity, rating, comment count, district, cover image,
 * position, distance, tags, a transport rating and four service flags, with its own gateway
 * service code. clone returns the copy from super.clone(), or null if that throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class AirportItemModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int airportId = 0; //机场id

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String airportName = ""; //机场名字

    /**
     * The rating is held as a string; #0.0 asks for one fraction digit, as in 4.6.
     */
    @SerializeField(format = "#0.0", index = 2, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String star = ""; //机场星级

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0; //这个机场所在区域id

    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int commentCount = 0; //机场点评个数

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = ""; //机场所在区域名字

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String coverImg = ""; //机场封面图片

    /**
     * Latitude and longitude both use #0.000000, six fraction digits, as in 31.151800 and
     * 121.805300.
     */
    @SerializeField(format = "#0.000000", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = ""; //机场纬度坐标

    @SerializeField(format = "#0.000000", index = 8, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = ""; //机场经度坐标

    /**
     * Typed Double on the server but held as a String here, and it has no format pattern, unlike
     * the coordinates.
     */
    @SerializeField(format = "", index = 9, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
    public String distance = ""; //机场距离 单位：公里

    /**
     * Splitting on the comma separates the tags, so "a,b" yields two of them.
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String tagName = ""; //标签名字 多个标签用逗号隔开

    /**
     * hasAirport, hasCar, hasUseCar and hasCruiseShip are independent Boolean flags that all start
     * false, so any mix of them may be set.
     */
    @SerializeField(format = "", index = 11, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean hasAirport = false; //是否有接机服务

    @SerializeField(format = "", index = 12, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean hasCar = false; //是否有包车服务

    /**
     * Uses length 4 instead of the length 10 of the id fields. Only 0 to 3 are given meanings, and
     * nothing here rejects other values.
     */
    @SerializeField(format = "", index = 13, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int transportType = 0; //交通类型 0表示不可乘坐 1表示交通不便捷 2表示交通方便捷 3表示交通很便捷

    @SerializeField(format = "", index = 14, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean hasUseCar = false; //是否有机场用车服务

    @SerializeField(format = "", index = 15, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean hasCruiseShip = false; //是否有巡航服务

    public AirportItemModel() {
        super.realServiceCode = "22011701";//网关service 地址
    }

    @Override
    public AirportItemModel clone() {
        AirportItemModel clone = null;
        try {
            // No field gets extra copying after super.clone(); if it throws, the exception is
            // logged and null is returned.
            clone = (AirportItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }
}
