/* Host stand-in: the host's native-URL jumps, from the screen in front (else the application), through
   the host's router (CTRouter). */
package ctrip.android.view.urihandle;

import android.app.Activity;
import android.content.Context;

import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.crouter.CTRouter;

public class IntentHandlerUtil {
    /** Opens the URL natively; false when no native handler takes it. */
    public static boolean isJumpByUrl(String url) {
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        Activity front = application == null ? null : application.getCurrentActivity();
        Context context = front != null ? front : FoundationContextHolder.getContext();
        return CTRouter.openUri(context, url, null);
    }

    public static void jumpByUrl(String url) {
        isJumpByUrl(url);
    }
}
