/* Host stand-in: the host's session cache; here the signed-in user, from the sign-in stand-in. */
package ctrip.business.cache;

import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;

public class SessionCache {
    private static final SessionCache instance = new SessionCache();

    public static SessionCache getInstance() {
        return instance;
    }

    /** The signed-in user (an empty model when nobody is). */
    public UserInfoViewModel getUserInfoViewModel() {
        return CtripLoginManager.getUserModel();
    }
}
