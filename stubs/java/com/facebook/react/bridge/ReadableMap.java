/* Stand-in for React Native's bridge map (the served react-native 0.20.1 does not resolve
   cleanly): the arguments a JavaScript call hands to native code. */
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    HashMap<String, Object> toHashMap();
}
