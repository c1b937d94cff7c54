/*
 * Request bean that submits one merchant qualification record: merchantsId, qualificationType, two
 * image ids, certificateNumber and enterpriseName, then flag and extension at indexes 6 and 7. The
 * constructor sets the realServiceCode shared with DistrictLocalMerchantsQualificationAddResponse,
 * and clone returns an Object.clone copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * No field is annotated require = true, so any of them may be left at its default of 0 or the
 * empty string. The three id fields declare length 10 and qualificationType declares length 4, all
 * as Int32.
 */
public class DistrictLocalMerchantsQualificationAddRequest extends CtripBusinessBean implements Cloneable
{
    public DistrictLocalMerchantsQualificationAddRequest()
    {
        super.realServiceCode="22012701";
    }

    /** merchantsId*/
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int merchantsId=0;

    /** qualificationType*/
    @SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int qualificationType=0;

    /** imageId*/
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int imageId=0;

    /** additionalImageId*/
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int additionalImageId=0;

    /** certificateNumber*/
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String certificateNumber="";

    /** enterpriseName*/
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String enterpriseName="";

    /** flag*/
    @SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag=0;

    /** extension*/
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension="";

    /**
     * All eight fields are ints or Strings, so the shallow copy from super.clone is the whole
     * copy.
     */
    @Override
    public ctrip.android.destination.business.districtEx.DistrictLocalMerchantsQualificationAddRequest clone()
    {
        ctrip.android.destination.business.districtEx.DistrictLocalMerchantsQualificationAddRequest newBean = null;
        try
        {
            newBean = (ctrip.android.destination.business.districtEx.DistrictLocalMerchantsQualificationAddRequest)super.clone();
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception",e);
        }
        // Null if super.clone threw, after the exception was logged.
        return newBean;
    }
}
