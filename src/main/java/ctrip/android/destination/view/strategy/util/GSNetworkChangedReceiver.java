/*
 * Turns connectivity broadcasts into network-switch events. A single static receiver is registered
 * on the application context and remembers the last connection kind. Whenever the kind changes, it
 * posts the enum value named from the old and new kinds.
 */
package ctrip.android.destination.view.strategy.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import ctrip.android.destination.business.eventbus.EventBus;
import ctrip.android.destination.view.util.GSNetworkStateChecker;

/**
 * Watches the connection while the guide library is open and posts on the event bus how it
 * switched (e.g. WIFI_TO_MOBILE), which the download service acts on.
 */
public class GSNetworkChangedReceiver extends BroadcastReceiver {

    /**
     * Only one receiver exists at a time: register does nothing while one exists, and unregister
     * clears it so a later register creates a fresh one.
     */
    private static GSNetworkChangedReceiver receiver;

    /**
     * Read at construction, so the first comparison is against the connection as it was at
     * registration.
     */
    private String lastKind = currentKind();

    public static void register(Context context) {
        if (receiver == null) {
            receiver = new GSNetworkChangedReceiver();
            // The application context makes the registration independent of the screen that asked
            // for it. unregister uses the same context.
            context.getApplicationContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static void unregister(Context context) {
        if (receiver != null) {
            context.getApplicationContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /** WIFI, MOBILE or NONE. */
    private static String currentKind() {
        String type = GSNetworkStateChecker.getSimpleNetworkType();
        // Any type other than WIFI or NONE counts as MOBILE.
        return "WIFI".equals(type) || "NONE".equals(type) ? type : "MOBILE";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = currentKind();
        // A broadcast that leaves the kind unchanged posts nothing. WIFI then MOBILE posts
        // WIFI_TO_MOBILE, and MOBILE then NONE posts MOBILE_TO_NONE.
        if (!kind.equals(lastKind)) {
            GSNetworkSwitch change = GSNetworkSwitch.valueOf(lastKind + "_TO_" + kind);
            lastKind = kind;
            EventBus.getDefault().post(change);
        }
    }
}
