/* Stand-in for React Native's bridge callback (the served react-native 0.20.1 does not resolve
   cleanly): the answer of a native method to the JavaScript side. */
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
