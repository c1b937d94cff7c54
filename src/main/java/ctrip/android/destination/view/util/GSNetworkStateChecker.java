/*
 * Reads the device's connection state through the platform connectivity and telephony services and
 * turns it into labels. isNetworkAvailable and getNetworkTypeName share one lazily fetched
 * ConnectivityManager held in a static field. getNetworkTypeName passes the active network's type
 * to getNetworkDetail, which normalises it and builds "WIFI", an operator label plus a generation
 * such as "3G", or "UnKnow". getSimpleNetworkType then reduces that to "2G", "3G", "4G", "WIFI" or
 * "NONE". getIPAddress and testNetWorkPing stand apart from this path.
 */
package ctrip.android.destination.view.util;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.comm.HostPinger;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class GSNetworkStateChecker
{
  /**
   * Null until an application instance exists; either reader fetches it then and reuses it
   * afterwards.
   */
  private static ConnectivityManager connectivityManager;
  /**
   * Returned by getSimpleNetworkType when the type name is empty or names neither a generation nor
   * WIFI.
   */
  private static String defaultNetworkType = "NONE";

  public static boolean isNetworkAvailable()
  {
    if (connectivityManager == null) {
      Application application = CtripBaseApplication.getInstance();
      if (application == null) {
        // With no application instance yet, this reports the network as available and leaves the
        // manager unfetched, so a later call tries again.
        return true;
      }
      connectivityManager = (ConnectivityManager)application.getSystemService("connectivity");
    }

    if (connectivityManager == null) {
      return false;
    }
    NetworkInfo localNetworkInfo = connectivityManager.getActiveNetworkInfo();
    // A network that is still connecting counts here, while getNetworkTypeName needs one that is
    // both connected and available.
    return (localNetworkInfo != null) && (localNetworkInfo.isConnectedOrConnecting());
  }

  private static String getOperatorName(String paramString)
  {
    // Fallback label for a null subscriber id or one whose prefix matches none below; the first
    // three prefixes share one label.
    String str = "未知";
    if (paramString != null) {
      if ((!paramString.startsWith("46000")) && (!paramString.startsWith("46002")) && (!paramString.startsWith("46007"))) {
        if (paramString.startsWith("46001"))
          str = "联通";
        else if (paramString.startsWith("46003"))
          str = "电信";
      }
      else
        str = "移动";
    }
    return str;
  }

  /** Times a connection to the host on a thread of its own and reports the delay to the listener. */
  public static void testNetWorkPing(final String host, final HostPinger.HostPingFinishedListener listener)
  {
    // Each call starts a fresh thread, so this returns at once and never blocks the caller on the
    // host.
    new Thread(new Runnable() {
      @Override
      public void run() {
        new HostPinger(listener).pingHost(host);
      }
    }).start();
  }

  public static String getNetworkTypeName()
  {
    // Stays empty when there is no application, no manager, or no connected and available network,
    // or when anything throws.
    String str = "";
    try
    {
      if (connectivityManager == null)
      {
        Application localApplication = CtripBaseApplication.getInstance();
        if (localApplication == null)
          return str;
        connectivityManager = (ConnectivityManager)localApplication.getSystemService("connectivity");
      }
      if (connectivityManager == null)
        return str;
      NetworkInfo localNetworkInfo = connectivityManager.getActiveNetworkInfo();
      if ((localNetworkInfo != null) && (localNetworkInfo.isConnected()) && (localNetworkInfo.isAvailable()))
        str = getNetworkDetail(localNetworkInfo.getType());
      return str;
    }
    catch (Exception localException)
    {
    }
    return str;
  }

  private static String getNetworkDetail(int paramInt)
  {
    Application localApplication = CtripBaseApplication.getInstance();
    if (localApplication == null)
      return "";
    String detail = "UnKnow";
    String subscriberId = null;
    int networkType = 0;
    // Mobile subtypes such as MMS or HIPRI become TYPE_MOBILE, so they also get the generation
    // label below.
    int transport = normalizeTransport(paramInt);
    TelephonyManager localTelephonyManager = (TelephonyManager)localApplication.getSystemService("phone");
    if (localTelephonyManager != null) {
      // Recent platforms refuse the subscriber id to ordinary apps; it then stays null.
      try {
        subscriberId = localTelephonyManager.getSubscriberId();
      } catch (SecurityException e) {
      }
      networkType = localTelephonyManager.getNetworkType();
    }
    // Looked up before the transport is known, though only the mobile branch uses it.
    String operatorName = getOperatorName(subscriberId);
    // WIFI wins without regard to the telephony values read above.
    if (transport == ConnectivityManager.TYPE_WIFI)
      return "WIFI";
    if (transport == ConnectivityManager.TYPE_MOBILE) {
      // Classify the telephony network type into its generation
      String generation;
      switch (networkType) {
      case TelephonyManager.NETWORK_TYPE_GPRS:
      case TelephonyManager.NETWORK_TYPE_EDGE:
      case TelephonyManager.NETWORK_TYPE_CDMA:
      case TelephonyManager.NETWORK_TYPE_1xRTT:
      case TelephonyManager.NETWORK_TYPE_IDEN:
        generation = "2G";
        break;
      case TelephonyManager.NETWORK_TYPE_UMTS:
      case TelephonyManager.NETWORK_TYPE_EVDO_0:
      case TelephonyManager.NETWORK_TYPE_EVDO_A:
      case TelephonyManager.NETWORK_TYPE_HSDPA:
      case TelephonyManager.NETWORK_TYPE_HSUPA:
      case TelephonyManager.NETWORK_TYPE_HSPA:
      case TelephonyManager.NETWORK_TYPE_EVDO_B:
      case TelephonyManager.NETWORK_TYPE_EHRPD:
      case TelephonyManager.NETWORK_TYPE_HSPAP:
        generation = "3G";
        break;
      case TelephonyManager.NETWORK_TYPE_LTE:
        generation = "4G";
        break;
      default:
        generation = "UnKnow";
        break;
      }
      // For example, an id with a matched prefix on LTE gives that prefix's label followed by
      // "4G"; a null id gives the fallback label plus the generation.
      detail = operatorName + generation;
    }
    // Transports other than WIFI and mobile keep "UnKnow".
    return detail;
  }

  // Maps the mobile connection types to 0; other types are returned unchanged
  private static int normalizeTransport(int paramInt)
  {
    switch (paramInt) {
    default:
      return paramInt;
    case ConnectivityManager.TYPE_WIFI:
      return ConnectivityManager.TYPE_WIFI;
    case ConnectivityManager.TYPE_MOBILE:
    case ConnectivityManager.TYPE_MOBILE_MMS:
    case ConnectivityManager.TYPE_MOBILE_SUPL:
    case ConnectivityManager.TYPE_MOBILE_DUN:
    case ConnectivityManager.TYPE_MOBILE_HIPRI:
    }
    // The mobile cases have no body and fall through to here.
    return ConnectivityManager.TYPE_MOBILE;
  }

  public static String getSimpleNetworkType()
  {
    String str = getNetworkTypeName();
    // Checks run in this order on the detail string: a label plus "3G" becomes "3G", and a label
    // plus "UnKnow" becomes "NONE".
    if (!TextUtils.isEmpty(str)) {
      if (str.contains("2G")) {
        str = "2G";
      }
      else if (str.contains("3G")) {
        str = "3G";
      }
      else if (str.contains("4G")) {
        str = "4G";
      }
      else if (str.contains("WIFI")) {
        str = "WIFI";
      }
      else
        str = defaultNetworkType;    }
    else
      str = defaultNetworkType;
    return str;
  }

  /**
   * The device's first address that is not the loopback one, IPv4 or IPv6 as asked; "" when it
   * has none.
   */
  public static String getIPAddress(boolean useIPv4)
  {
    try {
      for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        for (InetAddress address : Collections.list(face.getInetAddresses())) {
          // Comparing the instanceof result with the flag picks IPv4 addresses when the flag is
          // true and non-IPv4 ones when it is false.
          if (!address.isLoopbackAddress() && (address instanceof Inet4Address) == useIPv4) {
            String text = address.getHostAddress();
            // IPv6 text may end in a zone such as "%wlan0"; cutting at '%' turns "fe80::1%wlan0"
            // into "fe80::1".
            int zone = text.indexOf('%');
            return zone < 0 ? text : text.substring(0, zone);
          }
        }
      }
    } catch (Exception e) {
    }
    return "";
  }
}
