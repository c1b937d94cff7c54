/* Host stand-in: the host framework's business log, over android.util.Log. */
package ctrip.business.privateClass;

import android.util.Log;

public class BusinessLogUtil {
    public static void d(String tag, Object message) {
        if (message instanceof Throwable) {
            Log.d(tag, "", (Throwable) message);
        } else {
            Log.d(tag, String.valueOf(message));
        }
    }
}
