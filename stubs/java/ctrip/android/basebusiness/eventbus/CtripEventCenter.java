/* Host stand-in: the host's in-process message centre. A message goes, on the sender's thread, to every
   callback registered for its name; one observer (an id or the object itself) holds one callback a name. */
package ctrip.android.basebusiness.eventbus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CtripEventCenter {
    public interface OnInvokeResponseCallback {
        void invokeResponseCallback(String eventName, JSONObject data);
    }

    private static final CtripEventCenter instance = new CtripEventCenter();

    private final Map<String, Map<Object, OnInvokeResponseCallback>> callbacks = new LinkedHashMap<>();

    public static CtripEventCenter getInstance() {
        return instance;
    }

    public synchronized void register(Object observerId, String eventName, OnInvokeResponseCallback callback) {
        Map<Object, OnInvokeResponseCallback> observers = callbacks.get(eventName);
        if (observers == null) {
            observers = new LinkedHashMap<>();
            callbacks.put(eventName, observers);
        }
        observers.put(observerId, callback);
    }

    public synchronized void unregister(Object observerId, String eventName) {
        Map<Object, OnInvokeResponseCallback> observers = callbacks.get(eventName);
        if (observers != null) {
            observers.remove(observerId);
        }
    }

    public void sendMessage(String eventName, JSONObject data) {
        List<OnInvokeResponseCallback> targets;
        synchronized (this) {
            Map<Object, OnInvokeResponseCallback> observers = callbacks.get(eventName);
            targets = observers == null ? new ArrayList<>() : new ArrayList<>(observers.values());
        }
        for (OnInvokeResponseCallback callback : targets) {
            callback.invokeResponseCallback(eventName, data);
        }
    }
}
