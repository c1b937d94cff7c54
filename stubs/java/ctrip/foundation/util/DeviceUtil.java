/* Host stand-in: facts about the device and the app on it. */
package ctrip.foundation.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import ctrip.foundation.FoundationContextHolder;

public class DeviceUtil {
    /** Whether this app's process is the one in front. */
    public static boolean isAppOnForeground() {
        Context context = FoundationContextHolder.getContext();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == Process.myPid()) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** The app's version name ("" when the package manager does not know it). */
    public static String getAppVersion() {
        Context context = FoundationContextHolder.getContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getPixelFromDip(float dip) {
        return (int) (dip * FoundationContextHolder.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return FoundationContextHolder.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /** The app window's width, which here is the screen's. */
    public static int getWindowWidth() {
        return getScreenWidth();
    }

    /** The app window's height, which here is the screen's. */
    public static int getWindowHeight() {
        return FoundationContextHolder.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /** The status bar's height in pixels, from the system's dimension (0 when it has none). */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
