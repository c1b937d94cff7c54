/* Host stand-in: the signed-in user's id ("" when nobody is signed in). */
package ctrip.business.login;

public class User {
    public static String getUserID() {
        return CtripLoginManager.getUserID();
    }
}
