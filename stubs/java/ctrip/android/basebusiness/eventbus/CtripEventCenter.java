/* Host stand-in: the host's in-process message centre. A message goes, on the sender's thread, to every
   callback registered for its name; one observer id holds one callback a name. */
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

    private final Map<String, Map<String, OnInvokeResponseCallback>> callbacks = new LinkedHashMap<>();

    public static CtripEventCenter getInstance() {
        return instance;
    }

    public synchronized void register(String observerId, String eventName, OnInvokeResponseCallback callback) {
        Map<String, OnInvokeResponseCallback> observers = callbacks.get(eventName);
        if (observers == null) {
            observers = new LinkedHashMap<>();
            callbacks.put(eventName, observers);
        }
        observers.put(observerId, callback);
    }

    public synchronized void unregister(String observerId, String eventName) {
        Map<String, OnInvokeResponseCallback> observers = callbacks.get(eventName);
        if (observers != null) {
            observers.remove(observerId);
        }
    }

    public void sendMessage(String eventName, JSONObject data) {
        List<OnInvokeResponseCallback> targets;
        synchronized (this) {
            Map<String, OnInvokeResponseCallback> observers = callbacks.get(eventName);
            targets = observers == null ? new ArrayList<>() : new ArrayList<>(observers.values());
        }
        for (OnInvokeResponseCallback callback : targets) {
            callback.invokeResponseCallback(eventName, data);
        }
    }
}
