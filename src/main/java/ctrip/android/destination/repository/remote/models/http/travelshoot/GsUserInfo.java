/*
 * Holds one GsUserBase object in the capitalized field UserBase, stored and returned by reference.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

public class GsUserInfo {
    private GsUserBase UserBase;

    public GsUserBase getUserBase() {
        return UserBase;
    }

    public void setUserBase(GsUserBase userBase) {
        UserBase = userBase;
    }
}
