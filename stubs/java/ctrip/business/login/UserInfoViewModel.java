/* Host stand-in: the host's model of the signed-in user. */
package ctrip.business.login;

import java.io.Serializable;

public class UserInfoViewModel implements Serializable {
    public String userID = "";
    public String authentication = "";
    public String email = "";
}
