/* Host stand-in: where the host framework keeps the application context. */
package ctrip.foundation;

import android.app.Application;
import android.content.Context;

public class FoundationContextHolder {
    public static Context context;

    public static Context getContext() {
        return context;
    }

    public static Application getApplication() {
        return (Application) context.getApplicationContext();
    }
}
