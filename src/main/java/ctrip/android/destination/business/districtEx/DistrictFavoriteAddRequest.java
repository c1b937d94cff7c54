package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地城市收藏请求
 * ﻿﻿service code : 22001201
 */
public class DistrictFavoriteAddRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 请求属性定义
     */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0; //目的地ID
    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int resourceId = 0; // 资源ID
    @SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int resourceType = 0; //资源类型ID
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String userId = "";
    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0; //标志位
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = ""; //扩展字段
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String uniqueId = "";

    /**
     * 构造函数
     */
    public DistrictFavoriteAddRequest() {
        this.realServiceCode = "22001201";
    }

    /**
     * 深度克隆方法
     */
    @Override
    public DistrictFavoriteAddRequest clone() {
        DistrictFavoriteAddRequest o = null;
        try {
            o = (DistrictFavoriteAddRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
