/*
 * Represents one food entry: cover image, district id, food id, the poster's nickname, a title, a
 * post date and whether it is already saved. The seven fields are serialized at indexes 0 to 6,
 * and clone hands back a shallow copy.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * wdate is a string in yyyyMMdd form, so its declared length 8 is 4+2+2 digits; hasCollection is a
 * Boolean of length 1, and both ids are Int32 of length 10.
 */
public class FoodItemModel extends CtripBusinessBean implements Cloneable {

    public FoodItemModel() {
        // Stores this fixed service code in the inherited realServiceCode field of each instance.
        super.realServiceCode = "22000701";
    }

    //封面URL;0;
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String coverImg = "";

    //目的地ID;10;
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtID = 0;

    //美食评论ID;10;
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int foodId = 0;

    //发表人的昵称;0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String nickname = "";

    //标题;0;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";

    //发表日期;8;
    @SerializeField(format = "yyyyMMdd", index = 5, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String wdate = "";

    //是否已经收藏该美食;1;
    @SerializeField(format = "", index = 6, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean hasCollection = false;

    @Override
    public FoodItemModel clone() {
        FoodItemModel newModel = null;
        try {
            newModel = (FoodItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        // Null after logging when super.clone fails; a successful copy shares only strings with
        // the source.
        return newModel;
    }
}
