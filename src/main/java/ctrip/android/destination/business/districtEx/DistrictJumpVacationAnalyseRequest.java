/*
 * Request bean for the vacation analyse call, holding an optional Int32 flag at index 0 and an
 * optional dynamic string extension at index 1. Its constructor writes the realServiceCode that
 * DistrictJumpVacationAnalyseResponse also uses, and clone copies it through Object.clone.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictJumpVacationAnalyseRequest extends CtripBusinessBean implements Cloneable
{
    public DistrictJumpVacationAnalyseRequest()
    {
        // Written in the constructor, so each instance carries the code before any field is set.
        super.realServiceCode="22008601";
    }

    /** flag*/
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag=0;

    /** extension*/
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension="";

    @Override
    public ctrip.android.destination.business.districtEx.DistrictJumpVacationAnalyseRequest clone()
    {
        ctrip.android.destination.business.districtEx.DistrictJumpVacationAnalyseRequest newBean = null;
        try
        {
            newBean = (ctrip.android.destination.business.districtEx.DistrictJumpVacationAnalyseRequest)super.clone();
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception",e);
        }
        // Null when cloning threw.
        return newBean;
    }
}
