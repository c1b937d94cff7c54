/*
 * Visibility state of the bottom card strip. getBootomPluginState returns the constant whose name
 * matches the text exactly, and falls back to SHOW for null or unmatched text such as "hide".
 */
package ctrip.android.destination.view.map.plugins.bootom;

import androidx.annotation.NonNull;

public enum GSMapBootomPluginState {

    HIDE,
    SHOW;

    @NonNull
    public static GSMapBootomPluginState getBootomPluginState(String text) {

        GSMapBootomPluginState targetState = GSMapBootomPluginState.SHOW;
        GSMapBootomPluginState[] states = GSMapBootomPluginState.values();
        for (GSMapBootomPluginState state : states) {
            if (state.name().equals(text)) {
                targetState = state;
                break;
            }
        }
        return targetState;
    }
}
