/*
 * Request bean for a single shopping entry. It holds a shopping id, a flag and an extension, then
 * screen height and width, a device name and optional coordinates. The constructor sets the
 * service code shared with DistrictNewShoppingDetailSearchResponse, and clone returns a copy or
 * null.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictNewShoppingDetailSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * shoppingId is the only field marked require = true. All the others keep their 0 or empty
     * defaults when unset.
     */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int shoppingId = 0;
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";
    /**
     * The screen size fields are declared with length 4, narrower than the length 10 on shoppingId
     * and flag.
     */
    @SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int screenHeight = 0;
    @SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int screenWidth = 0;
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String deviceName = "";
    /**
     * Unlike in DistrictNearCitySearchRequest, these coordinates are require = false, so they may
     * be left at their empty defaults.
     */
    @SerializeField(format = "#0.000000", index = 6, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";
    @SerializeField(format = "#0.000000", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";

    public DistrictNewShoppingDetailSearchRequest() {
        super.realServiceCode = "22006501";
    }

    @Override // ctrip.business.CtripBusinessBean
    public DistrictNewShoppingDetailSearchRequest clone() {
        // Every field is an int or a String, so no deeper copy follows the superclass clone.
        // Failure is logged and yields null.
        try {
            return (DistrictNewShoppingDetailSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
            return null;
        }
    }
}
