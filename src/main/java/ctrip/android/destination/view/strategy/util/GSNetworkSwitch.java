/*
 * Lists all six transitions among Wi-Fi, mobile data and no connection.
 */
package ctrip.android.destination.view.strategy.util;

public enum GSNetworkSwitch {
    WIFI_TO_NONE, WIFI_TO_MOBILE, NONE_TO_MOBILE, NONE_TO_WIFI, MOBILE_TO_WIFI, MOBILE_TO_NONE
}
