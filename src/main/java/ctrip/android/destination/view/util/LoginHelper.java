/*
 * Opens the login page in the same way as GSLoginUtil.startLogin, but starts it through the
 * destination module's ActivityStarter. The caller's callback is handed on, so the caller receives
 * the activity result when login finishes.
 */
package ctrip.android.destination.view.util;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import ctrip.android.bus.Bus;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.login.CtripLoginModel;

public class LoginHelper {
    public static void startLogin(FragmentActivity activity, ActivityStarter.OnActivityResultCallback callback) {
        CtripLoginModel.LoginModelBuilder loginBuilde = new CtripLoginModel.LoginModelBuilder(1, "login_fragment");
        Class loginActivity = (Class) Bus.callData(activity, "login/getLoginActivity");
        // When the Bus route returns no login activity, the method returns and the callback is
        // never called.
        if (loginActivity == null)
            return;
        Intent intent = new Intent(CtripBaseApplication.getInstance(), loginActivity);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoginModelBuilder", loginBuilde);
        intent.putExtras(bundle);
        ActivityStarter.startActivityForResult(activity, intent, 0,
                callback);
    }
}
