/*
 * React Native plugin registered under the name Destination. Its one method passes a footprint map
 * from the script side to a bus endpoint.
 */
package ctrip.android.destination.view;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import ctrip.android.bus.Bus;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

public class CRNDestinationPlugin implements CRNPlugin {
    @Override
    public String getPluginName() {
        return "Destination";
    }

    @CRNPluginMethod("handleSetFootPrint")
    public void handleSetFootPrint(Activity activity, String param, ReadableMap footPrintMap, Callback callback) {
        // The activity and map are handed on unchanged, and the handler is addressed by its bus
        // path string.
        Bus.callData(activity, "destination/addFootPrintFromCRN", footPrintMap);
    }
}
