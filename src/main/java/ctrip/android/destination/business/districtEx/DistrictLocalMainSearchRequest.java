/*
 * Search request for a district's local main page. It sends districtId, then optional latitude and
 * longitude as decimal strings, then flag and extension, at indexes 0 to 4. The constructor sets
 * the realServiceCode shared with DistrictLocalMainSearchResponse. clone returns an Object.clone
 * copy, or null on failure.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * districtId is the only field here annotated require = true. The coordinates use the #0.000000
 * pattern, which in DecimalFormat syntax gives at least one integer digit and six fraction digits,
 * so 31.2 would read 31.200000.
 */
public class DistrictLocalMainSearchRequest extends CtripBusinessBean implements Cloneable
{
    public DistrictLocalMainSearchRequest()
    {
        super.realServiceCode="22008901";
    }

    /** districtId*/
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int districtId=0;

    /** latitude*/
    @SerializeField(format = "#0.000000", index = 1, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude="";

    /** longitude*/
    @SerializeField(format = "#0.000000", index = 2, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude="";

    /** flag*/
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag=0;

    /** extension*/
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension="";

    @Override
    public ctrip.android.destination.business.districtEx.DistrictLocalMainSearchRequest clone()
    {
        ctrip.android.destination.business.districtEx.DistrictLocalMainSearchRequest newBean = null;
        try
        {
            newBean = (ctrip.android.destination.business.districtEx.DistrictLocalMainSearchRequest)super.clone();
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception",e);
        }
        return newBean;
    }
}
