/* Host stand-in: what the host's sign-in screen is opened with. */
package ctrip.business.login;

import java.io.Serializable;

public class CtripLoginModel implements Serializable {
    public final int loginType;
    public final String source;

    CtripLoginModel(int loginType, String source) {
        this.loginType = loginType;
        this.source = source;
    }

    public static class LoginModelBuilder implements Serializable {
        private final int loginType;
        private final String source;

        public LoginModelBuilder(int loginType, String source) {
            this.loginType = loginType;
            this.source = source;
        }

        public CtripLoginModel creat() {
            return new CtripLoginModel(loginType, source);
        }
    }
}
