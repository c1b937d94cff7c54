/* Host stand-in: the host's bus. A call "<name>/<action>" goes to the bus object registered under
   <name>; actions of bundles that are not registered here answer null. */
package ctrip.android.bus;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Bus {
    private static final Map<String, BusObject> objects = new ConcurrentHashMap<>();

    public static void register(BusObject object) {
        objects.put(object.getHost().toLowerCase(), object);
    }

    static BusObject find(String action) {
        if (action == null) {
            return null;
        }
        int slash = action.indexOf('/');
        return objects.get((slash < 0 ? action : action.substring(0, slash)).toLowerCase());
    }

    public static Object callData(Context context, String action, Object... params) {
        BusObject object = find(action);
        return object == null ? null : object.doDataJob(context, action, params);
    }

    public static void asyncCallData(Context context, String action, BusObject.AsyncCallResultListener listener,
            Object... params) {
        BusObject object = find(action);
        if (object != null) {
            object.doAsyncDataJob(context, action, listener, params);
        }
    }
}
