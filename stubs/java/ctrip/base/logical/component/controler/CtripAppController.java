/* Host stand-in: the host's app-wide facts: window size, device id, network type, version, and
   whether the start-up location has finished. */
package ctrip.base.logical.component.controler;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.NetworkStateUtil;

public class CtripAppController {
    private static volatile boolean bootLocationFinish;

    private static Context context() {
        return FoundationContextHolder.getContext();
    }

    public static int getWindowWidth() {
        return context().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight() {
        return context().getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isBOOT_LOCATION_FINISH() {
        return bootLocationFinish;
    }

    public static void setBOOT_LOCATION_FINISH(boolean finished) {
        bootLocationFinish = finished;
    }

    /** The device's id for this app (ANDROID_ID). */
    public static String getMobileUUID() {
        return Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** "WIFI", "4G", or "None" without a network. */
    public static String getConnectType() {
        return NetworkStateUtil.getNetworkTypeInfo();
    }

    public static String getVersion() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
