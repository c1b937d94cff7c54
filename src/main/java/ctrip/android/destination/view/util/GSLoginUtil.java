/*
 * Static login helpers. startLogin looks up the login activity class through the Bus route, puts a
 * login-model builder into the intent extras and starts that activity for a result that is
 * discarded. isLogin and getUserId read the login manager directly.
 */
package ctrip.android.destination.view.util;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import ctrip.android.bus.Bus;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.pic.support.ActivityStarter;

/**
 * 登录处理工具
 */
public class GSLoginUtil {


    /**
     * 启动登录页
     */
    public static void startLogin(FragmentActivity activity) {
        CtripLoginModel.LoginModelBuilder loginBuilde = new CtripLoginModel.LoginModelBuilder(1, "login_fragment");
        Class loginActivity = (Class) Bus.callData(activity, "login/getLoginActivity");
        // If the Bus route returns null, no login page is available, so the method returns without
        // starting anything.
        if (loginActivity == null)
            return;
        Intent intent = new Intent(CtripBaseApplication.getInstance(), loginActivity);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoginModelBuilder", loginBuilde);
        intent.putExtras(bundle);
        // The result callback is empty, so the login outcome is never reported back to the caller.
        ActivityStarter.startActivityForResult(activity, intent, 0,
                new ActivityStarter.OnActivityResultCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    }
                });
    }


    /**
     * 是否登录
     */
    public static boolean isLogin() {
        return CtripLoginManager.isMemberLogin();
    }

    /**
     * 用户 ID
     **/
    public static String getUserId() {
        return CtripLoginManager.getUserID();
    }

}
