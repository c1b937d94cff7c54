/* Host stand-in: the host framework's log, over android.util.Log. */
package ctrip.foundation.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "ctrip";

    public static void d(String message) {
        d(TAG, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void d(String tag, String message, Throwable error) {
        Log.d(tag, String.valueOf(message), error);
    }

    public static void d(String tag, Throwable error) {
        Log.d(tag, String.valueOf(error), error);
    }

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void e(String message) {
        e(TAG, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error), error);
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }

    public static void logTrace(String code, Object data) {
        // Trace events only go to logcat under the tag "trace" here; nothing else receives them.
        Log.i("trace", code + " " + data);
    }
}
