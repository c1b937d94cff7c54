/*
 * Holds a user's head image URL as its only field, an optional string that starts empty; clone()
 * returns a copy of the bean, or null when super.clone() throws and the exception is printed.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 用户基本信息    接口 : 22014101
 */
public class BaseUserInfoModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String headImgUrl = "";  //头像地址

    public BaseUserInfoModel() {
        // BookingInfoV64Model and BusinessEntryModel set this same service code.
        super.realServiceCode = "22014101";
    }

    @Override
    public BaseUserInfoModel clone() {
        BaseUserInfoModel target = null;
        try {
            target = (BaseUserInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }
}
