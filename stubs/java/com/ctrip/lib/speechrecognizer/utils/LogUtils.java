/* Host stand-in: the speech library's log. */
package com.ctrip.lib.speechrecognizer.utils;

import android.util.Log;

public class LogUtils {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
