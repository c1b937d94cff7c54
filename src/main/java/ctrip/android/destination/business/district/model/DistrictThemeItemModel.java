/*
 * Holds one theme entry: an id, a title, a cover image URL and a travel count, each annotated with
 * index, server type and length. The constructor sets realServiceCode, and clone() returns a
 * shallow copy or null.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictThemeItemModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(
            format = "",
            index = 0,
            length = 10,
            require = false,
            serverType = "Int32",
            type = SerializeType.Default
    )
    public int themeId = 0;

    @SerializeField(
            format = "",
            index = 1,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String themeTitle = "";

    @SerializeField(
            format = "",
            index = 2,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String coverImageUrl = "";

    /**
     * travelCount is an Int32 of length 10 and defaults to 0.
     */
    @SerializeField(
            format = "",
            index = 3,
            length = 10,
            require = false,
            serverType = "Int32",
            type = SerializeType.Default
    )
    public int travelCount = 0;

    /**
     * This realServiceCode is used only here among the models shown.
     */
    public DistrictThemeItemModel() {
        this.realServiceCode="21000101";
    }

    /**
     * Every field is an int or a String. Logs and returns null if cloning throws.
     */
    public DistrictThemeItemModel clone() {
        DistrictThemeItemModel ret = null;
        try {
            ret = (DistrictThemeItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }
}
