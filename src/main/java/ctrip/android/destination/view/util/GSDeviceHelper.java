/*
 * Collects device, screen, package and network facts through static helpers that read either from
 * the application held by BusinessController or from a passed Context. Dip conversions and screen
 * sizes come from the application's DisplayMetrics. Identifiers combine telephony, Wi-Fi,
 * system-setting and cpuinfo values, and the network helpers query ConnectivityManager and
 * WifiManager. The only shared state is a ClientScreenDataModel that is built on first use and
 * cached in a static field. Two reflective helpers switch status-bar icons dark or light on
 * specific vendor systems and return false when the needed fields are absent.
 */
package ctrip.android.destination.view.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import ctrip.android.destination.business.districtEx.model.ClientScreenDataModel;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.business.controller.BusinessController;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Locale;

import org.json.JSONObject;

public class GSDeviceHelper {
    /**
     * Codes returned by getNetworkType; that method returns 0 when there is no active network,
     * when the type is neither mobile nor Wi-Fi, or when a mobile network has empty extra info.
     */
    public static final int NETTYPE_CMNET = 3;
    public static final int NETTYPE_CMWAP = 2;
    public static final int NETTYPE_WIFI = 1;
    /**
     * Set by the first call to getScreenDataModel and never cleared by this class, so later calls
     * return the same object with the metrics from that first call.
     */
    private static ClientScreenDataModel screenModel = null;

    private GSDeviceHelper() {
        // Throwing here makes even reflective instantiation fail, so the class can only be used
        // through its static methods.
        throw new AssertionError();
    }

    public static int getPixelFromDip(float dip) {
        return getPixelFromDip(BusinessController.getApplication().getResources().getDisplayMetrics(), dip);
    }

    public static int getPixelFromDip(DisplayMetrics displayMetrics, float dip) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: at density
        // 2.0, 10.3 dip gives 20.6, then 21.1, which casts to 21 rather than truncating to 20.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, displayMetrics) + 0.5f);
    }

    public static int getStatusBarHeight() {
        int i = 0;
        try {
            // Reads the status_bar_height id from the platform's internal dimen class by
            // reflection, then resolves that id against the application's resources; any failure
            // along the way returns 0.
            Class<?> cls = Class.forName("com.android.internal.R$dimen");
            Object dimenInstance = cls.newInstance();
            int resourceId = Integer.parseInt(cls.getField("status_bar_height").get(dimenInstance).toString());
            return BusinessController.getApplication().getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
            return i;
        }
    }

    public static ClientScreenDataModel getScreenDataModel() {
        // The first caller fixes the cached values; osVersion comes from
        // CtripAppController.getVersion rather than Build, and the pixel sizes and density are
        // stored as decimal strings.
        if (screenModel == null) {
            screenModel = new ClientScreenDataModel();
            screenModel.osVersion = CtripAppController.getVersion();
            DisplayMetrics displayMetrics = BusinessController.getApplication().getResources().getDisplayMetrics();
            screenModel.screenHeight = String.valueOf(displayMetrics.heightPixels);
            screenModel.screenWidth = String.valueOf(displayMetrics.widthPixels);
            screenModel.screenPxDensity = String.valueOf(displayMetrics.densityDpi);
        }
        return screenModel;
    }

    public static int[] getScreenSize(DisplayMetrics displayMetrics) {
        // Width comes first, then height, both in raw pixels.
        return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getIMEI(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    public static boolean isARMCPU() {
        // Only the primary ABI is checked; a null ABI gives false, and lower-casing uses the
        // default locale.
        return Build.CPU_ABI != null && Build.CPU_ABI.toLowerCase(Locale.getDefault()).contains("arm");
    }

    public static String getIMSI(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
    }

    public static String getDeviceInfoForUMeng(Context context) {
        try {
            // Builds JSON with the Wi-Fi MAC under mac and a device_id chosen in order: the
            // telephony device id if non-empty, else the MAC if non-empty, else the android_id
            // secure setting.
            JSONObject jSONObject = new JSONObject();
            String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            String macAddress = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
            jSONObject.put("mac", macAddress);
            if (!TextUtils.isEmpty(deviceId)) {
                // macAddress is reused as the chosen id from here on, so after this branch it
                // holds the device id rather than the MAC.
                macAddress = deviceId;
            }
            jSONObject.put("device_id", TextUtils.isEmpty(macAddress)
                    ? Settings.Secure.getString(context.getContentResolver(), "android_id") : macAddress);
            return jSONObject.toString();
        } catch (Exception e) {
            // Any exception, from a service lookup or a JSON put, makes the whole result null.
            e.printStackTrace();
            return null;
        }
    }

    public static String getMobileUUID(Context context) {
        String serial = "";
        String mac = "";
        // The id is the Wi-Fi MAC without colons, then the telephony device id, then the cpuinfo
        // serial, cut to at most 64 characters.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (!(connectionInfo == null || connectionInfo.getMacAddress() == null)) {
                mac = connectionInfo.getMacAddress().replace(":", "");
            }
        }
        // String concatenation turns a null device id into the text null rather than throwing.
        String macAndDeviceId = mac + ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        try {
            // Read the hardware serial from /proc/cpuinfo
            Process process = new ProcessBuilder(new String[]{"/system/bin/cat", "/proc/cpuinfo"}).start();
            LineNumberReader lineNumberReader = new LineNumberReader(new InputStreamReader(process.getInputStream()));
            int i = 1;
            // The counter rises only on lines without Serial, so the loop ends after 99 such
            // lines, at end of stream, or at the first Serial line.
            while (i < 100) {
                String readLine = lineNumberReader.readLine();
                if (readLine == null) {
                    break;
                } else if (readLine.indexOf("Serial") <= -1) {
                    i++;
                } else {
                    // Keeps whatever follows the first colon, trimmed, so "Serial : abc" gives
                    // "abc"; a line with no colon has indexOf -1, so substring starts at 0 and the
                    // whole trimmed line is kept.
                    serial = readLine.substring(readLine.indexOf(":") + 1, readLine.length()).trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String uuid = macAndDeviceId + serial;
        // Concatenation always yields a string, so only the length test matters: a 70-character
        // result is cut to its first 64.
        if (uuid == null || uuid.length() <= 64) {
            return uuid;
        }
        return uuid.substring(0, 64);
    }

    public static int getDisplayMetricRela() {
        int i = 0;
        // Maps densityDpi to 1 for values below 160, 2 for 160 to 239, 3 for 240 to 319, 4 for 320
        // to 479 and 5 from 480; zero or negative stays 0. For example, 320 gives 4.
        int densityDpi = BusinessController.getApplication().getResources().getDisplayMetrics().densityDpi;
        if (densityDpi > 0 && densityDpi < 160) {
            return 1;
        }
        if (densityDpi >= 160 && densityDpi < 240) {
            return 2;
        }
        if (densityDpi >= 240 && densityDpi < 320) {
            return 3;
        }
        if (densityDpi >= 320 && densityDpi < 480) {
            return 4;
        }
        if (densityDpi >= 480) {
            i = 5;
        }
        return i;
    }

    public static String getVendor() {
        return Build.BRAND;
    }

    public static String getDevice() {
        return Build.MODEL;
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getUser_Agent() {
        // The result has the form Android:<release>-SDKVersion:<sdk int>-<brand>-<model>.
        return "Android:" + getOSVersion() + "-SDKVersion:" + getSDKVersion() + "-" + getVendor() + "-" + getDevice();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // A null context or a package the manager cannot find gives false; any other exception
        // from getPackageInfo propagates.
        if (context != null) {
            try {
                context.getPackageManager().getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return false;
    }

    public static String getAppVersion(Context context) {
        String str = "";
        // A null context, or the app's own package not being found, leaves the empty string.
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                str = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return str;
    }

    public static int getAppVersionCode(Context context) {
        int i = 0;
        // A null context, or the app's own package not being found, leaves 0.
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                i = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return i;
    }

    public static String getNetworkIP(Context context) {
        // Returns null when there is no active network, but otherwise formats the Wi-Fi address
        // even if the active network is not Wi-Fi.
        if (((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo() == null) {
            return null;
        }
        WifiInfo connectionInfo = ((WifiManager) context.getSystemService("wifi")).getConnectionInfo();
        if (connectionInfo == null) {
            return null;
        }
        int ipAddress = connectionInfo.getIpAddress();
        StringBuilder stringBuilder = new StringBuilder();
        // The int holds the address with its first octet in the lowest byte, so 0x0100A8C0 becomes
        // 192.168.0.1.
        stringBuilder.append(ipAddress & 255).append(".");
        stringBuilder.append((ipAddress >> 8) & 255).append(".");
        stringBuilder.append((ipAddress >> 16) & 255).append(".");
        stringBuilder.append((ipAddress >> 24) & 255);
        return stringBuilder.toString();
    }

    public static int getNetworkType(Context context) {
        int i = 0;
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            int type = activeNetworkInfo.getType();
            if (type == ConnectivityManager.TYPE_MOBILE) {
                String extraInfo = activeNetworkInfo.getExtraInfo();
                if (!TextUtils.isEmpty(extraInfo)) {
                    // The extra info is lower-cased and must equal cmnet exactly for
                    // NETTYPE_CMNET; any other non-empty value gives NETTYPE_CMWAP.
                    i = extraInfo.toLowerCase().equals("cmnet") ? NETTYPE_CMNET : NETTYPE_CMWAP;
                }
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                i = NETTYPE_WIFI;
            }
        }
        return i;
    }

    public static int dipToPx(float dip) {
        // Same result as getPixelFromDip(float), using the application's metrics.
        return getPixelFromDip(dip);
    }

    public static int dpToPx(float dip) {
        // Same result as getPixelFromDip(float), using the application's metrics.
        return getPixelFromDip(dip);
    }

    public static int getScreenWidth() {
        // Reads the current metrics on each call, unlike the cached screen model.
        return BusinessController.getApplication().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return BusinessController.getApplication().getResources().getDisplayMetrics().heightPixels;
    }

    public static ClientScreenDataModel getScreenData() {
        // Returns the same cached object as getScreenDataModel.
        return getScreenDataModel();
    }

    public static String getVersion(Context context) {
        // Same result as getAppVersion.
        return getAppVersion(context);
    }

    public static String getAppVersionName(Context context) {
        // Same result as getAppVersion.
        return getAppVersion(context);
    }

    /** The device's id for this app (Android's ANDROID_ID), which needs no permission. */
    public static String getDeviceId() {
        return Settings.Secure.getString(BusinessController.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static java.io.InputStream getFileInputStream(String path) throws IOException {
        // The caller owns the returned stream and must close it; a missing file throws
        // FileNotFoundException, which is an IOException.
        return new java.io.FileInputStream(path);
    }

    /**
     * Dark status-bar text on MIUI, through its window extra flag. False where the system has no
     * such flag.
     */
    public static boolean miuiSetStatusBarLightMode(android.view.Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            // The flag constant is read from the vendor LayoutParams class, and setExtraFlags
            // takes a value and a mask; with the flag as the mask, dark sets the bit and light
            // clears it.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int flag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            java.lang.reflect.Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(window, dark ? flag : 0, flag);
            return true;
        } catch (Exception e) {
            // Any reflective failure, such as a missing class, field or method, is reported as
            // false rather than thrown.
            return false;
        }
    }

    /**
     * Dark status-bar text on Flyme, through its window layout flag. False where the system has no
     * such flag.
     */
    public static boolean flymeSetStatusBarLightMode(android.view.Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            // The attributes are read, the dark-icon bit in the private meizuFlags field is
            // changed, and setAttributes then makes the window apply them. For example, flags
            // 0b0100 with bit 0b0001 become 0b0101 when dark and stay 0b0100 when light.
            android.view.WindowManager.LayoutParams lp = window.getAttributes();
            java.lang.reflect.Field darkFlag = android.view.WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            java.lang.reflect.Field meizuFlags = android.view.WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int flags = meizuFlags.getInt(lp);
            meizuFlags.setInt(lp, dark ? flags | bit : flags & ~bit);
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            // A missing field or any access failure returns false, and the window attributes are
            // left unchanged.
            return false;
        }
    }
}
