/* Host stand-in: the host's sign-in. Logged out by default; the setting host.user (system property, a
   user id) or a test's logIn(userId) signs a user in, and logIn tells the app as the host does, by
   its login or logout broadcast. goLogin and loginAction stand for the host's
   sign-in screen: they sign nobody in; a loginAction callback waits until a user signs in. */
package ctrip.business.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ctrip.foundation.FoundationContextHolder;

import java.util.ArrayList;
import java.util.List;

public class CtripLoginManager {
    public interface OnLoginSucess {
        void onLoginFinished();
    }

    public interface CheckRealNameCallBack {
        void onCheckResult(int resultType, String flag);
    }

    private static boolean set;
    private static String userId;
    private static final List<OnLoginSucess> waiting = new ArrayList<>();

    /** Signs the user in (null signs out); overrides host.user until the next call. */
    public static void logIn(String id) {
        set = true;
        userId = id;
        Context context = FoundationContextHolder.getContext();
        if (context != null) {
            context.sendBroadcast(new Intent(currentUserId() != null
                    ? "GLOABLE_LOGIN_SUCCESS_NOTIFICATION" : "GLOABLE_LOGOUT_SUCCESS_NOTIFICATION"));
        }
        if (currentUserId() != null) {
            List<OnLoginSucess> callbacks = new ArrayList<>(waiting);
            waiting.clear();
            for (OnLoginSucess callback : callbacks) {
                callback.onLoginFinished();
            }
        }
    }

    /** The signed-in user's id, or null. */
    static String currentUserId() {
        String id = set ? userId : System.getProperty("host.user");
        return id == null || id.trim().isEmpty() ? null : id.trim();
    }

    public static boolean isMemberLogin() {
        return currentUserId() != null;
    }

    public static String getUserID() {
        String id = currentUserId();
        return id == null ? "" : id;
    }

    /** The signed-in user, or an empty model when nobody is signed in. */
    public static UserInfoViewModel getUserModel() {
        UserInfoViewModel model = new UserInfoViewModel();
        model.userID = getUserID();
        return model;
    }

    public static void goLogin(CtripLoginModel model, Activity activity) {
    }

    public static void loginAction(Activity activity, Fragment fragment, String source, OnLoginSucess callback) {
        if (callback != null) {
            waiting.add(callback);
        }
    }
}
