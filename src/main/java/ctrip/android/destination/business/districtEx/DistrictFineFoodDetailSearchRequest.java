package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地美食详情请求
 * ﻿﻿service code : 22006301
 */
public class DistrictFineFoodDetailSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 请求属性定义
     */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int foodId = 0; // 美食ID
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0; //标志位
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = ""; //扩展字段
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0; //目的地ID
    @SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int screenHeight = 0; //客户端屏幕高度
    @SerializeField(format = "", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int screenWidth = 0; //客户端屏幕宽度
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String deviceName = ""; //设备名称
    @SerializeField(format = "#0.000000", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = ""; //当前纬度
    @SerializeField(format = "#0.000000", index = 8, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = ""; //当前经度

    /**
     * 构造函数
     */
    public DistrictFineFoodDetailSearchRequest() {
        this.realServiceCode = "22006301";
    }

    /**
     * 深度克隆方法
     */
    @Override
    public DistrictFineFoodDetailSearchRequest clone() {
        DistrictFineFoodDetailSearchRequest o = null;
        try {
            o = (DistrictFineFoodDetailSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
