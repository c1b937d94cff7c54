/*
 * Holds one home-page setting as a pair of int codes, a type and a value, and defines equality on
 * that pair so settings can be compared or kept in hash-based collections.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

/**
 * 首页先关信息设置
 **/
public class GsHomeUserSeting implements Serializable {

    public GsHomeUserSeting(int type, int value) {
        this.settingType = type;
        this.settingValue = value;
    }

    /**
     * Leaves both codes at 0, for code that fills them through setters.
     */
    public GsHomeUserSeting() {
    }

    //setting Type   11:关注用户入口红点显示  12:消息入口红点显示    0:关注用户入口红点隐藏  1:消息入口红点隐藏   2:消息提示音  3:消息震动
    //setting Value  0:关闭  1:开启
    private int settingType;
    private int settingValue;

    public int getSettingValue() {
        return settingValue;
    }

    public void setSettingValue(int settingValue) {
        this.settingValue = settingValue;
    }

    public int getSettingType() {
        return settingType;
    }

    public void setSettingType(int settingType) {
        this.settingType = settingType;
    }

    /**
     * Uses getClass, so this method returns false for an instance of a subclass even when its
     * codes match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        GsHomeUserSeting that = (GsHomeUserSeting) o;

        if (this.settingType != that.settingType) return false;

        if (this.settingValue != that.settingValue) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two codes as 31 * type + value; for example, type 11 with value 1 gives
        // 342, consistent with equals, which compares the same two fields.
        int result = settingType;

        result = 31 * result + settingValue;

        return result;
    }
}
