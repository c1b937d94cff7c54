/*
 * Carries the reply paired with CyWikiAddLikeRequest and shares its service code: a boolean at
 * annotation index 0 and a variable-length text at index 1. Both start neutral, false and an empty
 * string, so a fresh instance reads those values rather than null.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class CyWikiAddLikeResponse extends CtripBusinessBean implements Cloneable{
    //记录是否成功
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isSuccessful;
    //错误信息
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultMsg;
    public CyWikiAddLikeResponse() {
        isSuccessful = false;
        resultMsg = "";
        super.realServiceCode = "22015501";
    }
    @Override
    public CyWikiAddLikeResponse clone() {
        // Returned as null if super.clone throws, so callers should check the result before using
        // it.
        CyWikiAddLikeResponse o = null;
        try {
            o = (CyWikiAddLikeResponse)super.clone();
        }
        catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
