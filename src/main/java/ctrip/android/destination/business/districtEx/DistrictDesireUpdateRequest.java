/*
 * Holds the request for updating a user's "want to go" state for a destination. Each field carries
 * a SerializeField index from 0 to 4 that fixes its order. districtId, queryType and updateType
 * are marked required, while flag and extension are optional. Unset fields default to 0 or an
 * empty string, never null.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地我要去接口请求类
 * @method         DistrictDesireUpdateRequest 更新用户我要去状态接口
 *
 */
public class DistrictDesireUpdateRequest extends CtripBusinessBean implements Cloneable{
    /**
     * 目的地ID
     * 必填字段
     */
    @SerializeField(format="",index=0,length=10,require=true,serverType="Int32",type=SerializeType.Default)
    public int districtId = 0;

    /**
     * 查询类型
     * 必填字段
     */
    @SerializeField(format="",index=1,length=4,require=true,serverType="Int32",type=SerializeType.Default)
    public int queryType = 0;

    /**
     * 更新类型
     * 必填字段
     */
    @SerializeField(format="",index=2,length=4,require=true,serverType="Int32",type=SerializeType.Default)
    public int updateType = 0;

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=3,length=10,require=false,serverType="Int32",type=SerializeType.Default)
    public int flag = 0;

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=4,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String extension = "";

    public DistrictDesireUpdateRequest()
    {
        // The same code is set in DistrictDesireUpdateResponse, which pairs this request with its
        // reply.
        super.realServiceCode = "22001601";
    }

    @Override
    public DistrictDesireUpdateRequest clone()
    {
        DistrictDesireUpdateRequest _object = null;
        try
        {
            // Every field is a primitive or an immutable String, so the superclass copy needs no
            // further deep copying.
            _object = (DistrictDesireUpdateRequest)super.clone();			
            
        }catch(Exception ex){
            // The exception is only logged, so the method then returns null and callers must check
            // for it.
            BusinessLogUtil.d("Exception", ex);
        }
        return _object;	
    }

}
