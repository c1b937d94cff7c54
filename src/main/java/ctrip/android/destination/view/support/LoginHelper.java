/*
 * Opens the login screen for a result. The activity class comes from Bus under
 * "login/getLoginActivity", and a login model builder rides along as the "LoginModelBuilder"
 * extra. The callback goes to ActivityStarter.startActivityForResult with request code 0.
 */
package ctrip.android.destination.view.support;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.business.bus.Bus;

public class LoginHelper {

    public static void startLogin(FragmentActivity context, ActivityStarter.OnActivityResultCallback callback) {
        CtripLoginModel.LoginModelBuilder builder = new CtripLoginModel.LoginModelBuilder(1, "login_fragment");

        // The Bus lookup returns an Object, which is cast to a Class before the Intent is built.
        Intent intent = new Intent(CtripBaseApplication.getInstance(), (Class<?>) Bus.callData(context, "login/getLoginActivity"));
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoginModelBuilder", builder);
        intent.putExtras(bundle);
        ActivityStarter.startActivityForResult(context, intent, 0, callback);
    }
}
