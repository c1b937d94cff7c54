/*
 * Serializable request bean with only an optional Int32 flag at index 0 and an optional
 * dynamic-length string extension at index 1. The constructor sets realServiceCode to the same
 * value that DistrictJumpTrainTicketAnalyseResponse uses, and clone returns a copy made by
 * Object.clone.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictJumpTrainTicketAnalyseRequest extends CtripBusinessBean implements Cloneable
{
    public DistrictJumpTrainTicketAnalyseRequest()
    {
        super.realServiceCode="22008301";
    }

    /** flag*/
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag=0;

    /** extension*/
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension="";

    @Override
    public ctrip.android.destination.business.districtEx.DistrictJumpTrainTicketAnalyseRequest clone()
    {
        // Stays null if super.clone throws, because the catch block only logs.
        ctrip.android.destination.business.districtEx.DistrictJumpTrainTicketAnalyseRequest newBean = null;
        try
        {
            newBean = (ctrip.android.destination.business.districtEx.DistrictJumpTrainTicketAnalyseRequest)super.clone();
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception",e);
        }
        // Callers must check for null, because a failed copy comes back as null.
        return newBean;
    }
}
