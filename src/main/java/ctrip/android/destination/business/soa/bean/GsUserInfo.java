/*
 * Wraps one GsUserBase, which is null until setUserBase runs, so reading its nickname needs a null
 * check.
 */
package ctrip.android.destination.business.soa.bean;

public class GsUserInfo {
    private GsUserBase UserBase;

    public GsUserBase getUserBase() {
        return UserBase;
    }

    public void setUserBase(GsUserBase userBase) {
        UserBase = userBase;
    }
}
