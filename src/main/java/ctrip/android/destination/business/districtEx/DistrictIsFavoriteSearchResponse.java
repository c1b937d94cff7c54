/*
 * Response bean for service code "22001301", paired with DistrictIsFavoriteSearchRequest, carrying
 * a boolean isFavorite with optional flag and extension fields. The layout matches
 * DistrictIsCollectionSearchResponse field for field, apart from the boolean's name and the
 * service code.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictIsFavoriteSearchResponse extends CtripBusinessBean implements Cloneable {
    
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isFavorite = false;

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictIsFavoriteSearchResponse() {
        this.realServiceCode = "22001301";
    }

    /**
     * Logs and returns null when super.clone() throws.
     */
    public DistrictIsFavoriteSearchResponse clone() {
        DistrictIsFavoriteSearchResponse cloneObject = null;
        try {
            cloneObject = (DistrictIsFavoriteSearchResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObject;
    }
}
