package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地美食列表请求
 * ﻿﻿service code : 22000701
 */
public class DistrictFoodListSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 请求属性定义
     */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0; //目的地ID
    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex = 0; // 分页数
    @SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int sortType = 0; // 排序方式
    @SerializeField(format = "", index = 3, length = 1, require = true, serverType = "Boolean", type = SerializeType.Default)
    public boolean isDesc = false; //是否是降序
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String userId = ""; //用户ID
    @SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0; //标志位
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = ""; //扩展字段

    /**
     * 构造函数
     */
    public DistrictFoodListSearchRequest() {
        this.realServiceCode = "22000701";
    }

    /**
     * 深度克隆方法
     */
    @Override
    public DistrictFoodListSearchRequest clone() {
        DistrictFoodListSearchRequest o = null;
        try {
            o = (DistrictFoodListSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
