/* Host stand-in: the host's server-push channel (a long connection that hands each business code's
   messages to its listeners). The stand-in keeps the listeners; no push server is reached. */
package ctrip.android.serverpush;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushServerClient {
    private static final PushServerClient INSTANCE = new PushServerClient();

    private final Map<String, List<ServerPushMessageListener>> listeners = new HashMap<>();

    public static PushServerClient getInstance() {
        return INSTANCE;
    }

    public synchronized void registerPushServerListener(String bizCode, ServerPushMessageListener listener) {
        List<ServerPushMessageListener> list = listeners.get(bizCode);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(bizCode, list);
        }
        list.add(listener);
    }
}
