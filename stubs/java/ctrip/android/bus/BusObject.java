/* Host stand-in: the base of a bundle's bus object, which the host's Bus routes "<name>/<action>" to. */
package ctrip.android.bus;

import android.content.Context;

public abstract class BusObject {

    public interface AsyncCallResultListener {
        void asyncCallResult(String tag, Object... data);
    }

    private final String host;

    public BusObject(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public abstract Object doDataJob(Context context, String action, Object... params);

    public abstract Object doURLJob(Context context, String url);

    public abstract void doAsyncDataJob(Context context, String action, AsyncCallResultListener listener,
            Object... params);

    public abstract void doAsyncURLJob(Context context, String url, AsyncCallResultListener listener);
}
