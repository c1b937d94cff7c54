/*
 * RouteRecorder registers a bus object on the "destination" name. Every
 * "destination/h5_to_native_action" call is recorded by keeping its first parameter in urls. Tests
 * read that list to see what a click would have routed to. Every other call, whether synchronous
 * or asynchronous, gets null or nothing.
 */
package ctrip.android.destination.view.comment;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;

/**
 * Stands for the bundle's bus object, not built yet: keeps the destination URLs the host's router
 * hands back to the bundle (destination/h5_to_native_action) and answers nothing else.
 */
final class RouteRecorder extends BusObject {
    /**
     * The list is synchronized, so the tests can read it while calls from the bus still add to it.
     */
    final List<Object> urls = Collections.synchronizedList(new ArrayList<>());

    private RouteRecorder() {
        super("destination");
    }

    static RouteRecorder register() {
        RouteRecorder recorder = new RouteRecorder();
        Bus.register(recorder);
        return recorder;
    }

    @Override
    public Object doDataJob(Context context, String action, Object... params) {
        if ("destination/h5_to_native_action".equals(action)) {
            // Only the first parameter is kept; for this action it is the destination URL.
            urls.add(params[0]);
        }
        // Every action returns null, the recorded one included.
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
