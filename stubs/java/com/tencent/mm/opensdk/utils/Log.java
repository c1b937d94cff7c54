/* Vendor stand-in: the WeChat open SDK's log (com.tencent.mm.opensdk.utils.Log), which writes to the Android log. */
package com.tencent.mm.opensdk.utils;

public final class Log {
    private Log() {
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
