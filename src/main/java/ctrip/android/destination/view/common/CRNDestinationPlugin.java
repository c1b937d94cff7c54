/*
 * Serves every React Native call sent to the "Destination" plugin through one wildcard entry
 * point. Four method names are answered here, and all others are forwarded over the bus. The local
 * branches reply through one listener, which passes the first result object to the script
 * callback, or null when there is no result. The parameter map is built once per call and shared
 * by every branch, including the runnable posted to the UI thread.
 */
package ctrip.android.destination.view.common;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.android.destination.view.util.GSStringUtil;
import ctrip.android.destination.view.util.GsConvertUtils;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.android.view.h5.util.H5Global;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

public class CRNDestinationPlugin implements CRNPlugin {

    /**
     * Key read from the setStatusbarTransparent parameters. Its boolean value is passed on as the
     * light-mode flag, and the flag is false when the key is absent.
     */
    private static final String STATUS_BAR_STYLE_KEY = "dark";

    /**
     * The wildcard name routes every method of this plugin here, and methodName tells the calls
     * apart. An empty or null name returns without ever invoking the callback.
     */
    @CRNPluginMethod("*")
    public void allEntry(Activity act, String methodName, ReadableMap map, final Callback callback) {
        if (StringUtil.emptyOrNull(methodName)) {
            return;
        }
        final HashMap<String, Object> paramMap = ReactNativeJson.toHashMap(map);

        // Adapts bus results to the script callback: only the first object is passed back, and an
        // empty result array becomes null.
        final BusObject.AsyncCallResultListener listener = (BusObject.AsyncCallResultListener) (tag, objs) -> callback.invoke(objs.length > 0 ? objs[0] : null);

        // Stores the back string in a global field, closes the activity unless it is already
        // finishing, then replies with null. A missing backString key throws inside the try, so
        // the activity stays open and no reply is sent.
        if ("handleHybridBackString".equals(methodName)) {
            try {
                H5Global.h5WebViewCallbackString = paramMap.get("backString").toString();
                if (act != null && !act.isFinishing()) {
                    act.finish();
                }
                listener.asyncCallResult(null, new Object[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("setStatusbarTransparent".equals(methodName)) {
            // The style change is posted to the UI thread, but the reply below is sent at once, so
            // the script can hear back before the window changes. On devices without transparent
            // bar support, only the reply happens.
            if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        boolean dark = false;
                        if (paramMap.containsKey(STATUS_BAR_STYLE_KEY)) {
                            dark = (boolean) paramMap.get(STATUS_BAR_STYLE_KEY);
                        }
                        CtripStatusBarUtil.setTransparentForWindow(act);
                        CtripStatusBarUtil.setStatusBarLightMode(act, dark);
                    }
                });
            }
            listener.asyncCallResult(null, new Object[0]);
        } else if ("getStringWidth".equalsIgnoreCase(methodName)) {
            int strLength = 0;
            try {
                String content = paramMap.get("strContent").toString();
                float fontSize = Float.parseFloat(paramMap.get("strFontSize").toString());
                strLength = GSStringUtil.getTextWidth(fontSize, content);

            } catch (Exception e) {
                e.printStackTrace();
            }
            listener.asyncCallResult(null, strLength);
        } else if ("handleGetHeightForText".equalsIgnoreCase(methodName)) {
            // returns the number of lines the text takes at the given width
            int height = 0;

            try {
                // Each missing field falls back to empty text or zero. Width is parsed as a float
                // and then truncated, so 120.7 becomes 120.
                String text = paramMap.get("text") != null ? paramMap.get("text").toString() : "";
                String fontWeight = paramMap.get("fontWeight") != null ? paramMap.get("fontWeight").toString() : "";
                float letterSpacing = paramMap.get("letterSpacing") != null ? Float.parseFloat(paramMap.get("letterSpacing").toString()) : 0;
                float fontSize = paramMap.get("fontSize") != null ? Float.parseFloat(paramMap.get("fontSize").toString()) : 0;
                int width = paramMap.get("width") != null ? (int) Float.parseFloat(paramMap.get("width").toString()) : 0;

                // Empty text, a zero font size or a zero width skips the measurement and replies
                // with 0.
                if (!TextUtils.isEmpty(text) && fontSize != 0 && width != 0) {
                    // Width arrives in dp and is converted to pixels before measuring.
                    int maxWidth = GsConvertUtils.dp2px(width);
                    // Only the word "bold", in any case, counts as bold; a numeric weight such as
                    // "700" does not.
                    boolean isBold = "bold".equalsIgnoreCase(fontWeight) ? true : false;

                    height = GSStringUtil.getTextLineCount(act, text, fontSize, maxWidth, isBold, letterSpacing);
                }

            } catch (Exception e) {
                // A parse or measurement failure is only logged, and the reply still carries 0.
                Log.i("CRNDestinationPlugin",
                        "exception" + e.getMessage());
            }


            listener.asyncCallResult(null, height);
        } else {
            // Any other name goes to the bus under the plugin name, together with the method name
            // and a fresh copy of the parameters. The handler's first result comes back through
            // the listener.
            Bus.asyncCallData(act, getPluginName(), listener, new Object[]{methodName, ReactNativeJson.toHashMap(map)});
        }
    }

    /**
     * Name the bridge uses to route calls to this plugin; it is also the bus target for forwarded
     * calls.
     */
    @Override
    public String getPluginName() {
        return "Destination";
    }
}
