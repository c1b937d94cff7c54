/* Host stand-in: the host framework's device helpers. */
package ctrip.business.util;

import android.os.Build;
import android.util.DisplayMetrics;

import ctrip.foundation.FoundationContextHolder;

public class DeviceInfoUtil {

    public static int getPixelFromDip(float dip) {
        return getPixelFromDip(FoundationContextHolder.getContext().getResources().getDisplayMetrics(), dip);
    }

    public static int getPixelFromDip(DisplayMetrics metrics, float dip) {
        return (int) (dip * metrics.density + 0.5f);
    }

    public static int getSDKVersionInt() {
        return Build.VERSION.SDK_INT;
    }

    /** Width and height of the screen in pixels. */
    public static int[] getScreenSize(DisplayMetrics metrics) {
        return new int[] {metrics.widthPixels, metrics.heightPixels};
    }

    public static String getSerialNum() {
        // Build.SERIAL is deprecated and reads "unknown" for apps targeting Android 8 or later.
        return Build.SERIAL;
    }
}
