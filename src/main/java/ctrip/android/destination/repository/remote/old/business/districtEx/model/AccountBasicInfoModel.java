/*
 * Holds four optional string fields of a user account profile, namely icon image, nick name,
 * signature and link, as a serializable bean; the annotations number them 0 to 3, and each starts
 * as an empty string rather than null.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 个人中心  接口 : 22019701
 */
public class AccountBasicInfoModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String iconImageUrl = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String nickName = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String signature = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String url = "";

    public AccountBasicInfoModel() {
        // Sets the inherited service code to the one named in the class comment.
        super.realServiceCode = "22019701";
    }

    @Override
    public AccountBasicInfoModel clone() {
        // Stays null when super.clone() throws, so callers must check the returned copy for null.
        AccountBasicInfoModel target = null;
        try {
            target = (AccountBasicInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }
}
