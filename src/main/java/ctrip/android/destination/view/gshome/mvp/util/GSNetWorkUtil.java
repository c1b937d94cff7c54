/*
 * Reports whether the device has a connected network, and builds a label for the active
 * connection: "WIFI", or a provider label followed by a generation such as "4G". getNetType reads
 * the active NetworkInfo from the application's ConnectivityManager. It then passes the connection
 * type to updateNetProvider, which folds it with getSwitchedType, reads the subscriber ID and
 * radio type from TelephonyManager, and puts getNetworkProvider's label in front. Every method is
 * static and keeps no state, fetching the CtripBaseApplication instance on each call.
 */
package ctrip.android.destination.view.gshome.mvp.util;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import ctrip.base.component.CtripBaseApplication;

public class GSNetWorkUtil {

    /**
     * 是否有网络连接
     */
    public static boolean isNetWorkConnected() {
        ConnectivityManager conn = (ConnectivityManager) CtripBaseApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = conn.getActiveNetworkInfo();
        // Gives false both when no network is active (null info) and when the active one is not
        // yet connected.
        if (net != null && net.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取网络类型
     */
    public static String getNetType() {
        ConnectivityManager conn = (ConnectivityManager) CtripBaseApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The empty string comes back when the application or service is unavailable, when there
        // is no connected and available network, or when any exception is swallowed by the catch
        // below.
        String NetType = "";
        try {
            if (conn != null) {
                NetworkInfo network = conn.getActiveNetworkInfo();
                if (network != null && network.isConnected() && network.isAvailable()) {
                    NetType = updateNetProvider(network.getType());
                }
            } else {
                // When the first lookup yields no ConnectivityManager, the application is fetched
                // again with a null check and the service is requested once more; if that also
                // fails, the empty string stays.
                Application context = CtripBaseApplication.getInstance();
                if (context == null)
                    return NetType;
                conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (conn != null) {

                    NetworkInfo network = conn.getActiveNetworkInfo();
                    if (network != null && network.isConnected()
                            && network.isAvailable())
                        NetType = updateNetProvider(network.getType());
                }
            }
        } catch (Exception e) {
        }
        return NetType;
    }

    /**
     * Returns the empty string without an application, "UnKnow" for connection types other than
     * wifi or mobile, "WIFI" for wifi, and provider label plus generation for mobile.
     */
    private static String updateNetProvider(int old) {
        String NetType = "";
        Application context = CtripBaseApplication.getInstance();
        if (context == null)
            return NetType;

        NetType = "UnKnow";
        String newNet = "UnKnow";
        // Folding lets a type such as TYPE_MOBILE_HIPRI reach the mobile branch as TYPE_MOBILE.
        int newState = getSwitchedType(old);
        int networkType = 0;
        // Without a TelephonyManager the ID stays null, so the provider is the unknown label, and
        // networkType 0 matches no case, giving "UnKnow".
        String subscriberId = null;
        TelephonyManager phone =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (phone != null) {
            subscriberId = phone.getSubscriberId();
            networkType = phone.getNetworkType();
        }
        String netProvider = getNetworkProvider(subscriberId);
        if (newState == ConnectivityManager.TYPE_WIFI) {
            NetType = "WIFI";
        } else if (newState == ConnectivityManager.TYPE_MOBILE) {
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    newNet = "2G";
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    newNet = "3G";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    newNet = "4G";
                    break;
                default:
                    newNet = "UnKnow";
                    break;
            }
            // For example, an ID starting with 46003 on an LTE network yields that branch's label
            // followed by "4G".
            NetType = netProvider + newNet;
        }
        return NetType;
    }

    // 获得网络供应商
    private static String getNetworkProvider(String subscriberId) {
        // Prefixes are checked in order, and a null or unmatched ID keeps this unknown label.
        String provider = "未知";

        if (subscriberId != null) {
            if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002") || subscriberId.startsWith("46007")) {
                provider = "移动";
            } else if (subscriberId.startsWith("46001")) {
                provider = "联通";
            } else if (subscriberId.startsWith("46003")) {
                provider = "电信";
            }
        }
        return provider;
    }

    /**
     * 将各类移动网络连接类型归并为ConnectivityManager.TYPE_MOBILE，其他类型原样返回
     */
    private static int getSwitchedType(int networkType) {

        // Non-mobile types such as TYPE_WIFI fall to the default and are returned unchanged.
        switch (networkType) {
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_MOBILE_SUPL:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                return ConnectivityManager.TYPE_MOBILE;
            default:
                return networkType;
        }
    }
}
