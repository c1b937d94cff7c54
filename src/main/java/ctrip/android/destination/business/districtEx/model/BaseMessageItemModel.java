/*
 * Contact and identity details for a message: nickname, phone number, certificate type and number,
 * and the id of a certificate photo, with its own gateway service code; clone is a plain
 * super.clone().
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class BaseMessageItemModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String nickName = ""; //昵称

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String telePhone = ""; //手机号码

    /**
     * Codes 1 to 4 are listed beside the field. The default of 0 is none of them, and nothing here
     * rejects other values.
     */
    @SerializeField(format = "", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int certificateType = 0; //证件类型(1-身份证，2-护照，3-军人证，4-台胞证)

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String certificateNumber = ""; //证件号

    /**
     * Holds an image id, not the image itself; zero is the unset default.
     */
    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int certificateImgId = 0; //证件照的图片id

    public BaseMessageItemModel() {
        super.realServiceCode = "22011101";//网关service 地址
    }

    @Override
    public BaseMessageItemModel clone() {
        BaseMessageItemModel clone = null;
        try {
            clone = (BaseMessageItemModel) super.clone();
        } catch (Exception e) {
            // On failure the exception is logged and null is returned.
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }
}
