/*
 * Registers itself with Bus under a host name and records every synchronous data call in call
 * order, keeping actions and params at matching indexes. The answer function, if given, supplies
 * each call's return value. URL calls return null and async calls do nothing; neither is recorded.
 */
package ctrip.android.destination;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;

/**
 * Stands in a test for another bundle's bus object: registers under its name, keeps each data
 * call (action and parameters) and answers it with the given function (null when none).
 */
public final class RecordingBus extends BusObject {
    public final List<String> actions = new ArrayList<>();
    public final List<Object[]> params = new ArrayList<>();
    private final BiFunction<String, Object[], Object> answer;

    private RecordingBus(String host, BiFunction<String, Object[], Object> answer) {
        super(host);
        this.answer = answer;
    }

    public static RecordingBus register(String host) {
        return register(host, null);
    }

    public static RecordingBus register(String host, BiFunction<String, Object[], Object> answer) {
        RecordingBus bus = new RecordingBus(host, answer);
        // Registration happens on creation, so calls sent to the host after this reach the
        // recorder.
        Bus.register(bus);
        return bus;
    }

    @Override
    public Object doDataJob(Context context, String action, Object... data) {
        actions.add(action);
        params.add(data);
        // Without an answer, every data call returns null.
        return answer == null ? null : answer.apply(action, data);
    }

    @Override
    public Object doURLJob(Context context, String url) {
        return null;
    }

    @Override
    public void doAsyncDataJob(Context context, String action, AsyncCallResultListener listener, Object... data) {
    }

    @Override
    public void doAsyncURLJob(Context context, String url, AsyncCallResultListener listener) {
    }
}
