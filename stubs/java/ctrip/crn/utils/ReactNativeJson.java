/* Host stand-in: the host's conversions of React Native bridge values. */
package ctrip.crn.utils;

import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

public class ReactNativeJson {

    public static HashMap<String, Object> toHashMap(ReadableMap map) {
        return map == null ? new HashMap<String, Object>() : map.toHashMap();
    }
}
