/* Host stand-in: the host's older name for its native-URL jumps; the same jumps as
   ctrip.android.view.urihandle.IntentHandlerUtil. */
package ctrip.business.schema;

public class IntentHandlerUtil {
    public static boolean isJumpByUrl(String url) {
        return ctrip.android.view.urihandle.IntentHandlerUtil.isJumpByUrl(url);
    }

    public static void jumpByUrl(String url) {
        isJumpByUrl(url);
    }
}
