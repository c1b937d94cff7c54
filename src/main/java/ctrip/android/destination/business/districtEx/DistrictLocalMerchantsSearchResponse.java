/*
 * Response bean describing one merchant: id and name, district id and name, sex, telephone,
 * introduction, cover image id and coverImg string, and status, then flag, extension and
 * countryId. It shares the request's realServiceCode. clone returns an Object.clone copy, or null
 * when that throws.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * Indexes run 0 to 12 in declaration order. countryId takes index 12 after flag and extension, so
 * those two are not the last fields here. sex and status are plain Int32 values with no meaning
 * given in this class, and they default to 0 like the other ints.
 */
public class DistrictLocalMerchantsSearchResponse extends CtripBusinessBean implements Cloneable
{
    public DistrictLocalMerchantsSearchResponse()
    {
        super.realServiceCode="22011601";
    }

    /** merchantsId*/
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int merchantsId=0;

    /** merchantsName*/
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String merchantsName="";

    /** districtId*/
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId=0;

    /** districtName*/
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName="";

    /** sex*/
    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int sex=0;

    /** telePhone*/
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String telePhone="";

    /** introduction*/
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String introduction="";

    /** coverImgId*/
    @SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int coverImgId=0;

    /** coverImg*/
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String coverImg="";

    /** status*/
    @SerializeField(format = "", index = 9, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int status=0;

    /** flag*/
    @SerializeField(format = "", index = 10, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag=0;

    /** extension*/
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension="";

    /** countryId*/
    @SerializeField(format = "", index = 12, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int countryId=0;

    /**
     * Every field is an int or a String, so super.clone alone gives a separate copy. Changing an
     * int in the copy leaves the original untouched, and the Strings cannot be changed in place.
     */
    @Override
    public ctrip.android.destination.business.districtEx.DistrictLocalMerchantsSearchResponse clone()
    {
        ctrip.android.destination.business.districtEx.DistrictLocalMerchantsSearchResponse newBean = null;
        try
        {
            // Object.clone copies all thirteen fields at once.
            newBean = (ctrip.android.destination.business.districtEx.DistrictLocalMerchantsSearchResponse)super.clone();
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception",e);
        }
        // Returned as null if super.clone failed, after BusinessLogUtil.d logged the exception.
        return newBean;
    }
}
