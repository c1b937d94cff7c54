/*
 * Holds the reply to the "want to go" update. It echoes queryType and updateType, which are both
 * marked required. It reports the outcome in result, with an optional resultMessage, and carries
 * the same optional flag and extension pair as the request. Fields are ordered by SerializeField
 * index 0 to 5. Defaults are false, 0 and empty strings rather than null, so a reply without
 * result reads as not successful.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地我要去接口响应类
 * @method         DistrictDesireUpdateResponse 更新用户我要去状态接口
 *
 */
public class DistrictDesireUpdateResponse extends CtripBusinessBean implements Cloneable{
    /**
     * 查询类型
     * 必填字段
     */
    @SerializeField(format="",index=0,length=4,require=true,serverType="Int32",type=SerializeType.Default)
    public int queryType = 0;

    /**
     * 更新类型
     * 必填字段
     */
    @SerializeField(format="",index=1,length=4,require=true,serverType="Int32",type=SerializeType.Default)
    public int updateType = 0;

    /**
     * 是否成功
     * 非必填字段
     */
    @SerializeField(format="",index=2,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
    public boolean result = false;

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=3,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String resultMessage = "";

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=4,length=10,require=false,serverType="Int32",type=SerializeType.Default)
    public int flag = 0;

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=5,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String extension = "";

    public DistrictDesireUpdateResponse()
    {
        // Uses the same code as DistrictDesireUpdateRequest, tying the reply to that request.
        super.realServiceCode = "22001601";
    }

    @Override
    public DistrictDesireUpdateResponse clone()
    {
        DistrictDesireUpdateResponse _object = null;
        try
        {
            // All six fields are primitives or Strings, so this shallow copy is already complete.
            _object = (DistrictDesireUpdateResponse)super.clone();			
            
        }catch(Exception ex){
            // Logged and not rethrown, so a failed copy comes back as null.
            BusinessLogUtil.d("Exception", ex);
        }
        return _object;	
    }

}
