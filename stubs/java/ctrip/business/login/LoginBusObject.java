/* Host stand-in: the login bundle's bus object ("login"). Only its real-name check is answered:
   it passes (result 0) for the signed-in user and refuses (result 1) when nobody is signed in.
   Its other actions answer null, as for a bundle that is not installed. */
package ctrip.business.login;

import android.content.Context;

import ctrip.android.bus.BusObject;

public class LoginBusObject extends BusObject {

    public LoginBusObject(String host) {
        super(host);
    }

    @Override
    public Object doDataJob(Context context, String action, Object... params) {
        if ("login/checkRealName".equalsIgnoreCase(action) && params.length > 0
                && params[0] instanceof CtripLoginManager.CheckRealNameCallBack) {
            String userId = CtripLoginManager.currentUserId();
            ((CtripLoginManager.CheckRealNameCallBack) params[0]).onCheckResult(userId != null ? 0 : 1, userId);
        }
        return null;
    }

    @Override
    public Object doURLJob(Context context, String url) {
        return null;
    }

    @Override
    public void doAsyncDataJob(Context context, String action, AsyncCallResultListener listener, Object... params) {
    }

    @Override
    public void doAsyncURLJob(Context context, String url, AsyncCallResultListener listener) {
    }
}
