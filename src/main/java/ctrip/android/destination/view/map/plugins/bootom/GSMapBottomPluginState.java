/*
 * Two states for the map's bottom card strip, parsed from a string by an exact, case-sensitive
 * name match.
 */
package ctrip.android.destination.view.map.plugins.bootom;

import androidx.annotation.NonNull;

public enum GSMapBottomPluginState {
    HIDE,
    SHOW;

    /**
     * Null or unknown strings yield SHOW.
     */
    @NonNull
    public static GSMapBottomPluginState getBootomPluginState(String state) {
        for (GSMapBottomPluginState e : GSMapBottomPluginState.values()) {
            if (e.name().equals(state)) {
                return e;
            }
        }
        return SHOW;
    }


}
