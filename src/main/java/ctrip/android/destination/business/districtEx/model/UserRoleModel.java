/*
 * Holds a role level and a role type as two integers that start at zero, with serialization
 * indexes 0 and 1. It has a fixed service code and a clone that returns null on failure.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class UserRoleModel extends CtripBusinessBean implements Cloneable {
    /**
     * 角色等级
     **/
    @SerializeField(serverType = "Int32",
            format = "",
            length = 10,
            index = 0,
            require = false,
            type = SerializeType.Default)
    public int roleLevel = 0;

    /**
     * 角色类型
     **/
    @SerializeField(serverType = "Int32",
            format = "",
            length = 10,
            index = 1,
            require = false,
            type = SerializeType.Default)
    public int roleType = 0;


    /**
     * This is the only constructor, so this code is the starting realServiceCode for every
     * instance made with new.
     */
    public UserRoleModel() {
        realServiceCode = "22006901";
    }

    @Override
    public UserRoleModel clone() {
        UserRoleModel ret = null;
        try {
            // Both fields are primitives, so super.clone's copy needs nothing more. Any exception
            // is logged below and leaves ret null.
            ret = (UserRoleModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }

}
