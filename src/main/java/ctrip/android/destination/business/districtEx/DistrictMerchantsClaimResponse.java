/*
 * Holds the reply to claiming a merchant: the claimed merchant's ID, a result status and message,
 * the source flag and an extension string. Every field is an int or a String, so clone() stops
 * after super.clone(). Its constructor sets "22011101", the same code as
 * DistrictMerchantsClaimRequest.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 认领商家信息回复
 */
public class DistrictMerchantsClaimResponse extends CtripBusinessBean implements Cloneable{
    //认领商家ID
    @SerializeField(format = "", length = 10, index = 0, require = false, type = SerializeType.Default, serverType = "Int32")
    public int merchantsId = 0;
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


    public DistrictMerchantsClaimResponse(){
        super.realServiceCode = "22011101";
    }

    /**
     * Never throws: a failure in super.clone() is logged and null is returned, so callers need a
     * null check.
     */
    @Override
    public DistrictMerchantsClaimResponse clone() {
        DistrictMerchantsClaimResponse instance = null;
        try{
            instance = (DistrictMerchantsClaimResponse)super.clone();
        }catch (Exception e){
            BusinessLogUtil.d("Exception",e);
        }
        return instance;
    }
}
