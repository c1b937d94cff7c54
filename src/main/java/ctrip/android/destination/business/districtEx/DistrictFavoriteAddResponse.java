/*
 * Holds the reply to the favorite-add call, tied by service code 22001201 to the request class
 * that sets the same code. Each public field carries a SerializeField annotation whose index fixes
 * its slot, from 0 for code to 3 for extension, and only code is marked required. clone returns
 * the copy made by the superclass clone, or null when that call fails.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地城市收藏响应
 * service code : 22001201
 */
public class DistrictFavoriteAddResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 响应属性定义
     */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int code = 0; // 响应码
    /**
     * The optional fields start as an empty string or zero, never null, so reading msg or
     * extension needs no null check.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String msg = ""; // 失败描述
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    /**
     * 构造函数
     */
    public DistrictFavoriteAddResponse() {
        this.realServiceCode = "22001201";
    }

    /**
     * 深度克隆方法
     */
    @Override
    public DistrictFavoriteAddResponse clone() {
        DistrictFavoriteAddResponse o = null;
        try {
            o = (DistrictFavoriteAddResponse) super.clone();
        } catch (Exception e) {
            // The exception is only logged and o keeps its null value, so a failed clone gives the
            // caller null instead of an exception.
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
