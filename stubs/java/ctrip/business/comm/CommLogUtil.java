/* Host stand-in: the host's communication log, over android.util.Log. */
package ctrip.business.comm;

import android.util.Log;

public class CommLogUtil {

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
