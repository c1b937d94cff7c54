/*
 * Thin wrappers over the login manager that tell whether a member is logged in and give the
 * current user id, or an empty string when no user model exists.
 */
package ctrip.android.destination.view.story.helper;

import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;

public class GSTripShootUserStatusMgr {

    public static boolean isLogin(){
        return CtripLoginManager.isMemberLogin();
    }

    public static String getUID(){
        UserInfoViewModel userInfoViewModel = CtripLoginManager.getUserModel();
        if (userInfoViewModel == null){
            return "";
        }
        return userInfoViewModel.userID;
    }
}
