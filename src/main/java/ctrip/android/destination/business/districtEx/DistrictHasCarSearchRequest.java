package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 有车请求
 * ﻿﻿service code : 22012801
 */
public class DistrictHasCarSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 请求属性定义
     */
    @SerializeField(format = "#0.000000", index = 0, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String uLatitude = ""; //用户纬度
    @SerializeField(format = "#0.000000", index = 1, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String uLongitude = ""; //用户经度
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String addresss = ""; //地址
    @SerializeField(format = "#0.000000", index = 3, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String pLatitude = ""; //POI纬度
    @SerializeField(format = "#0.000000", index = 4, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String pLongitude = ""; //POI经度
    @SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0; //标志位
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = ""; //扩展字段

    /**
     * 构造函数
     */
    public DistrictHasCarSearchRequest() {
        this.realServiceCode = "22012801";
    }

    /**
     * 深度克隆方法
     */
    @Override
    public DistrictHasCarSearchRequest clone() {
        DistrictHasCarSearchRequest o = null;
        try {
            o = (DistrictHasCarSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
