/* Host stand-in: the older package name of the host's bus; it shares the one registry. */
package ctrip.business.bus;

import android.content.Context;

public class Bus {
    public static Object callData(Context context, String action, Object... params) {
        return ctrip.android.bus.Bus.callData(context, action, params);
    }

    public static void asyncCallData(Context context, String action,
            ctrip.android.bus.BusObject.AsyncCallResultListener listener, Object... params) {
        ctrip.android.bus.Bus.asyncCallData(context, action, listener, params);
    }
}
