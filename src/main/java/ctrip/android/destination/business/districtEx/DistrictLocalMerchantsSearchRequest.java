/*
 * Request bean for the local merchants search. It carries only the optional flag and extension
 * fields at indexes 0 and 1, plus the realServiceCode shared with
 * DistrictLocalMerchantsSearchResponse. clone returns an Object.clone copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictLocalMerchantsSearchRequest extends CtripBusinessBean implements Cloneable
{
    public DistrictLocalMerchantsSearchRequest()
    {
        // Set in the constructor, so the code is in place even when neither field is touched.
        super.realServiceCode="22011601";
    }

    /** flag*/
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag=0;

    /** extension*/
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension="";

    @Override
    public ctrip.android.destination.business.districtEx.DistrictLocalMerchantsSearchRequest clone()
    {
        ctrip.android.destination.business.districtEx.DistrictLocalMerchantsSearchRequest newBean = null;
        try
        {
            newBean = (ctrip.android.destination.business.districtEx.DistrictLocalMerchantsSearchRequest)super.clone();
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception",e);
        }
        // Null when super.clone threw. The exception is logged, not rethrown.
        return newBean;
    }
}
