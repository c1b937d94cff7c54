/*
 * A broadcast receiver that forwards the global login-success and logout-success actions to a
 * single LoginListener. registerReceiver subscribes it to both actions and stores the listener.
 * unregisterReceiver unsubscribes it and clears the listener, so onReceive does nothing after
 * that.
 */
package ctrip.android.destination.view.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class GsLoginBroadCastReceiver extends BroadcastReceiver {

    private LoginListener mLoginListener;

    public void registerReceiver(Context context, LoginListener listener) {
        if (context == null)
            return;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("GLOABLE_LOGOUT_SUCCESS_NOTIFICATION");
        intentFilter.addAction("GLOABLE_LOGIN_SUCCESS_NOTIFICATION");
        context.registerReceiver(this, intentFilter);
        // The listener is stored after registration, so a broadcast that arrives in between finds
        // it null and is ignored.
        mLoginListener = listener;
    }

    public void unregisterReceiver(Context context) {
        if (context == null)
            return;
        // Calling this without an earlier registerReceiver on the same context makes the platform
        // throw IllegalArgumentException.
        context.unregisterReceiver(this);
        mLoginListener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("GLOABLE_LOGOUT_SUCCESS_NOTIFICATION".equals(action)) {
            if (mLoginListener != null) {
                mLoginListener.onLoginOut();
            }
        } else if ("GLOABLE_LOGIN_SUCCESS_NOTIFICATION".equals(action)) {
            if (mLoginListener != null) {
                mLoginListener.onLoginIn();
            }
        }

    }

    public interface LoginListener {
        public void onLoginIn();

        public void onLoginOut();
    }

}
