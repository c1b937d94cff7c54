/*
 * Asks for merchant tags by resource type, with a source flag and an extension string, under
 * service code "22011201". All three fields are ints or Strings, so clone() is a bare
 * super.clone() inside a catch that logs and returns null on failure.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 发布商家信息，查询标签
 */
public class DistrictMerchantsTagSearchRequest extends CtripBusinessBean implements Cloneable{

    //资源类型
    @SerializeField(format = "", length = 4, index = 0, require = false, type = SerializeType.Default, serverType = "Int32")
    public int resourceType = 0;

    //添加来源
    @SerializeField(format = "", length = 10, index = 1, require = false, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;
    //扩展字段
    @SerializeField(format = "", length = 0, index = 2, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    /**
     * A new request has resourceType and flag at zero and extension empty until set.
     */
    public DistrictMerchantsTagSearchRequest(){
        super.realServiceCode = "22011201";
    }

    @Override
    public DistrictMerchantsTagSearchRequest clone() {
        DistrictMerchantsTagSearchRequest instance = null;
        try{
            instance = (DistrictMerchantsTagSearchRequest)super.clone();
        }catch (Exception e){
            BusinessLogUtil.d("Exception",e);
        }
        return instance;
    }
}
