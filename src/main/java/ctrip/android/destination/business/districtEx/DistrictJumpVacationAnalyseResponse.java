/*
 * Reply bean for the vacation analyse call. It mirrors the request's two fields and index order
 * and shares its realServiceCode. clone is a plain Object.clone copy, wrapped so that failures are
 * logged rather than thrown.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictJumpVacationAnalyseResponse extends CtripBusinessBean implements Cloneable
{
    public DistrictJumpVacationAnalyseResponse()
    {
        super.realServiceCode="22008601";
    }

    /** flag*/
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag=0;

    /** extension*/
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension="";

    /**
     * No per-field work is needed after super.clone, because flag is a primitive and extension an
     * immutable String.
     */
    @Override
    public ctrip.android.destination.business.districtEx.DistrictJumpVacationAnalyseResponse clone()
    {
        // Left null when super.clone throws and returned that way, so a null result signals a
        // failed copy.
        ctrip.android.destination.business.districtEx.DistrictJumpVacationAnalyseResponse newBean = null;
        try
        {
            newBean = (ctrip.android.destination.business.districtEx.DistrictJumpVacationAnalyseResponse)super.clone();
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception",e);
        }
        return newBean;
    }
}
