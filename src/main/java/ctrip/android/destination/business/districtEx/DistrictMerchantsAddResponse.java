/*
 * Holds the reply to adding a merchant: the new resource ID, a result status and message, the
 * source flag and an extension string, all ints or Strings. Its service code matches
 * DistrictMerchantsAddRequest. With no list or model fields, clone() needs nothing beyond
 * super.clone().
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 添加商家信息回复
 */
public class DistrictMerchantsAddResponse extends CtripBusinessBean implements Cloneable{

    //资源ID
    @SerializeField(format = "", length = 10, index = 0, require = false, type = SerializeType.Default, serverType = "Int32")
    public int resourceId = 0;
    //结果状态
    @SerializeField(format = "", length = 4, index = 1, require = false, type = SerializeType.Default, serverType = "Int32")
    public int resultStatus = 0;
    //结果信息
    @SerializeField(format = "", length = 0, index = 2, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String resultMessage = "";
    //来源标识
    @SerializeField(format = "", length = 10, index = 3, require = false, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;
    //扩展字段
    @SerializeField(format = "", length = 0, index = 4, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";


    public DistrictMerchantsAddResponse(){
        super.realServiceCode = "22011001";
    }

    /**
     * Returns the copy from super.clone(), or null when that call throws, since the exception is
     * only logged.
     */
    @Override
    public DistrictMerchantsAddResponse clone() {
        DistrictMerchantsAddResponse instance = null;
        try{
            instance = (DistrictMerchantsAddResponse)super.clone();
        }catch (Exception e){
            BusinessLogUtil.d("Exception",e);
        }
        return instance;
    }
}
