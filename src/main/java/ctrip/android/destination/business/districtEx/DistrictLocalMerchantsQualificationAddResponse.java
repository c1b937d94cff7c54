/*
 * Reply to the qualification add request, carrying resultStatus and resultMessage ahead of the
 * usual flag and extension. It shares the request's realServiceCode. clone copies it through
 * Object.clone and returns null if that throws.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * resultStatus starts at 0 and resultMessage at the empty string. Those values alone do not show
 * whether any reply data was read into the bean.
 */
public class DistrictLocalMerchantsQualificationAddResponse extends CtripBusinessBean implements Cloneable
{
    public DistrictLocalMerchantsQualificationAddResponse()
    {
        super.realServiceCode="22012701";
    }

    /** resultStatus*/
    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int resultStatus=0;

    /** resultMessage*/
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage="";

    /** flag*/
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag=0;

    /** extension*/
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension="";

    @Override
    public ctrip.android.destination.business.districtEx.DistrictLocalMerchantsQualificationAddResponse clone()
    {
        ctrip.android.destination.business.districtEx.DistrictLocalMerchantsQualificationAddResponse newBean = null;
        try
        {
            newBean = (ctrip.android.destination.business.districtEx.DistrictLocalMerchantsQualificationAddResponse)super.clone();
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception",e);
        }
        // A null return means the copy failed, and the exception went only to BusinessLogUtil.d.
        return newBean;
    }
}
