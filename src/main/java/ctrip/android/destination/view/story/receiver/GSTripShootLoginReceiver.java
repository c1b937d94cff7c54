/*
 * Listens on an activity's context for the global logout and login success broadcasts and forwards
 * each to the registered LoginListener as onLoginOut or onLoginIn. Both register and unregister do
 * nothing for a null activity.
 */
package ctrip.android.destination.view.story.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.FragmentActivity;

public class GSTripShootLoginReceiver extends BroadcastReceiver{

    private LoginListener mLoginListener;

    public void registerReceiver(final FragmentActivity activity, LoginListener listener) {
        if (activity == null) {
            return;
        }

        IntentFilter filter = new IntentFilter();
        // 注销成功的通知
        filter.addAction("GLOABLE_LOGOUT_SUCCESS_NOTIFICATION");
        // 登录成功的通知
        filter.addAction("GLOABLE_LOGIN_SUCCESS_NOTIFICATION");
        //注册广播接收者
        activity.registerReceiver(this, filter);
        // The listener is stored only after registration succeeds. A later registerReceiver call
        // replaces it.
        mLoginListener = listener;
    }

    /**
     * Must follow registerReceiver on the same activity, because the platform throws
     * IllegalArgumentException when unregistering a receiver that is not registered.
     */
    public void unregisterReceiver(final FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        //取消广播注册
        activity.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Other actions are ignored, and both known actions are dropped while no listener is set.
        if("GLOABLE_LOGOUT_SUCCESS_NOTIFICATION".equals(action)){
            if (mLoginListener!=null)
                mLoginListener.onLoginOut();
        }else if("GLOABLE_LOGIN_SUCCESS_NOTIFICATION".equals(action)){
            if (mLoginListener!=null)
                mLoginListener.onLoginIn();
        }
    }

    public interface LoginListener{
        void onLoginIn();
        void onLoginOut();
    }
}
