/*
 * Describes one district entry under the service code it shares with
 * DistrictSelectorDistrictCategoryModel, whose districts list holds these entries. It carries an
 * id, districtName and districtEName, a url, parentName and parentEName, a marketTag and the flags
 * isCurrentDistrict, isOversea and isHot, all false by default. Every field is a primitive or a
 * string, so clone relies on super.clone alone and returns null if that throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictSelectorBasicDistrictInfoModel extends CtripBusinessBean implements Cloneable {
    public DistrictSelectorBasicDistrictInfoModel() {
        this.realServiceCode = "22022301";
    }

    /**
     * Int32 with declared length 10; an unset id reads as 0.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtEName = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String url = "";

    /**
     * Each of the three boolean flags declares length 1 and is set on its own; nothing here keeps,
     * for example, only one entry marked current.
     */
    @SerializeField(format = "", index = 4, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isCurrentDistrict = false;

    @SerializeField(format = "", index = 5, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isOversea = false;

    /**
     * parentName and parentEName are not adjacent: they sit at indexes 6 and 8, with isHot at 7
     * between them.
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String parentName = "";

    @SerializeField(format = "", index = 7, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isHot = false;

    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String parentEName = "";

    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String marketTag = "";

    public DistrictSelectorBasicDistrictInfoModel clone() {
        DistrictSelectorBasicDistrictInfoModel ret = null;
        try {
            ret = (DistrictSelectorBasicDistrictInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
