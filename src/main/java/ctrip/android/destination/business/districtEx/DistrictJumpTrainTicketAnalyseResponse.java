/*
 * Response counterpart of the train-ticket request, with the same two optional fields at indexes 0
 * and 1 and the same realServiceCode set in the constructor. clone relies on Object.clone alone,
 * because an int and an immutable String need no deeper copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictJumpTrainTicketAnalyseResponse extends CtripBusinessBean implements Cloneable
{
    public DistrictJumpTrainTicketAnalyseResponse()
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
    public ctrip.android.destination.business.districtEx.DistrictJumpTrainTicketAnalyseResponse clone()
    {
        ctrip.android.destination.business.districtEx.DistrictJumpTrainTicketAnalyseResponse newBean = null;
        try
        {
            newBean = (ctrip.android.destination.business.districtEx.DistrictJumpTrainTicketAnalyseResponse)super.clone();
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception",e);
        }
        // Returns null when super.clone failed. The exception is logged through BusinessLogUtil.d
        // and is not rethrown.
        return newBean;
    }
}
