/* Host stand-in: the host's application cache; here the sign-in state. */
package ctrip.business.cache;

import ctrip.business.login.CtripLoginManager;

public class ApplicationCache {
    public enum LoginStatusEnum {
        MemberLogin, LogOUT
    }

    private static final ApplicationCache instance = new ApplicationCache();

    public static ApplicationCache getInstance() {
        return instance;
    }

    public LoginStatusEnum getLoginStatus() {
        return CtripLoginManager.isMemberLogin() ? LoginStatusEnum.MemberLogin : LoginStatusEnum.LogOUT;
    }
}
