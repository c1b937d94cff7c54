/*
 * Holds one string, the URL of the user's avatar image, under its own gateway service code; clone
 * gives the copy from super.clone(), or null if that throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class BaseUserInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * Starts as a non-null string, so string methods can be called on it without a null check
     * unless it is reassigned.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String headImgUrl = ""; //用户头像的url

    public BaseUserInfoModel() {
        super.realServiceCode = "22013701";//网关service 地址
    }

    @Override
    public BaseUserInfoModel clone() {
        BaseUserInfoModel clone = null;
        try {
            clone = (BaseUserInfoModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }
}
