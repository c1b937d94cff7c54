/* Host stand-in: facts about the running app. */
package ctrip.foundation.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class AppInfoUtil {
    /** Whether this is the app's main process (the one named after its package). */
    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == Process.myPid()) {
                    return context.getPackageName().equals(process.processName);
                }
            }
        }
        return true;
    }
}
