/* Host stand-in: the host's user-behaviour tracking agent. It keeps every page view, action and
   trace it is given, in order, and writes each to the log; nothing is sent anywhere. */
package com.ctrip.ubt.mobile;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UBTMobileAgent {
    /** One recorded event: its kind ("page", "action", "trace", "devtrace", "monitor"), name and data. */
    public static class Event {
        public final String kind;
        public final String name;
        public final Map<String, ?> data;

        Event(String kind, String name, Map<String, ?> data) {
            this.kind = kind;
            this.name = name;
            this.data = data;
        }

        @Override
        public String toString() {
            return kind + " " + name + (data == null ? "" : " " + data);
        }
    }

    private static final UBTMobileAgent instance = new UBTMobileAgent();
    private final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());
    private volatile String currentPage = "";

    public static UBTMobileAgent getInstance() {
        return instance;
    }

    /** The page in front, under the key "page". */
    public Map<String, String> getCurrentPage() {
        Map<String, String> page = new HashMap<>();
        page.put("page", currentPage);
        return page;
    }

    public void record(String kind, String name, Map<String, ?> data) {
        if ("page".equals(kind)) {
            currentPage = name;
        }
        Event event = new Event(kind, name, data == null ? null : new HashMap<String, Object>(data));
        events.add(event);
        Log.i("UBT", event.toString());
    }

    /** What was recorded so far, oldest first. */
    public List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
