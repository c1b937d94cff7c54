/*
 * Static two-level map from group to key to object. Both methods lock on the class, so gets and
 * puts from several threads never interleave.
 */
package ctrip.android.destination.sender.destination.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * 进程内缓存：按分组和键存取对象，进程结束即失效。
 */
public class CacheStore {
    private static final Map<String, Map<String, Object>> groups = new HashMap<String, Map<String, Object>>();

    public static synchronized Object get(String group, String key) {
        Map<String, Object> values = groups.get(group);
        // Returns null both for a missing group or key and for a null that was stored.
        return values == null ? null : values.get(key);
    }

    public static synchronized void put(String group, String key, Object value) {
        Map<String, Object> values = groups.get(group);
        if (values == null) {
            // A group is created on its first put and never removed, so entries last as long as
            // the process.
            values = new HashMap<String, Object>();
            groups.put(group, values);
        }
        values.put(key, value);
    }
}
