/* Host stand-in: the host's sign-in under its older package; the same signed-in user as
   ctrip.business.login.CtripLoginManager. */
package ctrip.android.activity.manager;

import ctrip.business.login.UserInfoViewModel;

public class CtripLoginManager {

    /** The signed-in user, or an empty model when nobody is signed in. */
    public static UserInfoViewModel getUserModel() {
        return ctrip.business.login.CtripLoginManager.getUserModel();
    }
}
