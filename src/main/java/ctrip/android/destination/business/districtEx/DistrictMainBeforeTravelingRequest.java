/*
 * Request bean for the before-traveling district call. It sends districtId, residenceDestId,
 * latitude and longitude as decimal strings, and a nested ClientScreenDataModel. Unlike the flat
 * beans beside it, clone also calls clone on the nested model and stores that result in the copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.ClientScreenDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地出行前接口
 */
public class DistrictMainBeforeTravelingRequest extends CtripBusinessBean implements Cloneable
{
    public DistrictMainBeforeTravelingRequest()
    {
        // Set in the constructor, as in the other beans of this package.
        super.realServiceCode="22013901";
    }

    /** districtId*/
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId=0;

    /** residenceDestId*/
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int residenceDestId=0;

    /** latitude*/
    @SerializeField(format = "#0.000000", index = 2, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude="";

    /** longitude*/
    @SerializeField(format = "#0.000000", index = 3, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude="";

    /** screenData*/
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "ClientScreenData", type = SerializeType.NullableClass)
    public ctrip.android.destination.business.districtEx.model.ClientScreenDataModel screenDataModel = new ClientScreenDataModel();

    @Override
    public DistrictMainBeforeTravelingRequest clone()
    {
        DistrictMainBeforeTravelingRequest newBean = null;
        try
        {
            newBean = (DistrictMainBeforeTravelingRequest)super.clone();
            // The field is annotated NullableClass and may be set to null. In that case the copy
            // keeps the null that super.clone copied, instead of failing on
            // screenDataModel.clone().
            if (screenDataModel != null) {
                // Without this line, the copy and the original would refer to the same
                // ClientScreenDataModel.
                newBean.screenDataModel = screenDataModel.clone();
            }
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception",e);
        }
        // Null if super.clone threw. An exception from the nested clone leaves newBean set and
        // still sharing the original's screenDataModel.
        return newBean;
    }
}
