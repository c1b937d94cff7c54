package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地商品详情请求
 * ﻿﻿service code : 22013001
 */
public class DistrictGoodsDetailSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 请求属性定义
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int goodsId = 0; //商品ID
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0; //目的地ID
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex = 0; //分页索引
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0; //标志位
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = ""; //扩展字段

    /**
     * 构造函数
     */
    public DistrictGoodsDetailSearchRequest() {
        this.realServiceCode = "22013001";
    }

    /**
     * 深度克隆方法
     */
    @Override
    public DistrictGoodsDetailSearchRequest clone() {
        DistrictGoodsDetailSearchRequest o = null;
        try {
            o = (DistrictGoodsDetailSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
